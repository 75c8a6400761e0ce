package alviRix.ui;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import alviRix.model.Patch;
import alviRix.model.PlayList;
import alviRix.ui.general.GeneralController;
import alviRix.ui.patch.PatchesController;
import alviRix.ui.playlist.PlayListsController;

/** Content of the main window: the general, patches and play lists panels, and the status bar. */
public class MainPanel extends JPanel {

	private final ControlerPanel<GeneralController> generalPanel;
	private final ControlerPanel<PatchesController> patchesPanel;
	private final ControlerPanel<PlayListsController> playListsPanel;
	private final StatusBar statusBar = new StatusBar();

	public MainPanel() {
		super(new BorderLayout());
		JLabel generalLabel = new JLabel();
		JList<Patch> patchList = new JList<>();
		JList<PlayList> playList = new JList<>();
		generalPanel = new ControlerPanel<>("General", new GeneralController(generalLabel), generalLabel);
		patchesPanel = new ControlerPanel<>("Patches", new PatchesController(patchList), new JScrollPane(patchList));
		playListsPanel = new ControlerPanel<>("Play lists", new PlayListsController(playList), new JScrollPane(playList));
		JPanel panels = new JPanel(new GridLayout(1, 3));
		panels.add(generalPanel);
		panels.add(patchesPanel);
		panels.add(playListsPanel);
		add(panels);
		add(statusBar, BorderLayout.SOUTH);
	}

	public ControlerPanel<GeneralController> getGeneralPanel() {
		return generalPanel;
	}

	public ControlerPanel<PatchesController> getPatchesPanel() {
		return patchesPanel;
	}

	public ControlerPanel<PlayListsController> getPlayListsPanel() {
		return playListsPanel;
	}

	public StatusBar getStatusBar() {
		return statusBar;
	}
}
