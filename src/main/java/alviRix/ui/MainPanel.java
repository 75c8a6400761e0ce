/*
 * Builds the main window's content: three titled, scrollable panels in one row for the general
 * parameters, the patches and the play lists, with the status bar along the bottom. Each
 * ControlerPanel wraps one view that is created with the panel and kept for its lifetime. Other
 * code reaches a view through the getters, for example getPatchesPanel().getControler(), and
 * always gets the same instance.
 */
package alviRix.ui;

import java.awt.*;

import javax.swing.*;

import alviRix.ui.components.LhrcPanel;
import alviRix.ui.general.GeneralController;
import alviRix.ui.patch.PatchesController;
import alviRix.ui.playlist.PlayListsController;

/** Content of the main window. */
public class MainPanel extends JPanel {

	private final ControlerPanel<GeneralController> generalPanel = new ControlerPanel<>("General", new GeneralController());
	private final ControlerPanel<PatchesController> patchesPanel = new ControlerPanel<>("Patches", new PatchesController());
	private final ControlerPanel<PlayListsController> playListsPanel = new ControlerPanel<>("Play lists", new PlayListsController());
	private final StatusBar statusBar = new StatusBar();

	public MainPanel() {
		super(new BorderLayout());
		// One row of three columns gives the three panels equal widths.
		JPanel panels = new JPanel(new GridLayout(1, 3));
		panels.add(generalPanel);
		panels.add(patchesPanel);
		panels.add(playListsPanel);
		// With no constraint, BorderLayout puts the row in CENTER, so it takes all the space the
		// status bar leaves.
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

	/** Titled panel showing its controller, a view. */
	public static class ControlerPanel<C extends JComponent> extends LhrcPanel {

		/**
		 * The view shown; the panel's only child is the scroll pane around it, so callers reach
		 * the view through getControler.
		 */
		private final C controler;

		ControlerPanel(String title, C controler) {
			// Each panel asks for 260 by 300; content larger than that scrolls instead of growing
			// the window.
			super(260, 300);
			this.controler = controler;
			setLayout(new BorderLayout());
			setBorder(BorderFactory.createTitledBorder(title));
			// The JScrollPane goes to CENTER and fills the titled border.
			add(new JScrollPane(controler));
		}

		public C getControler() {
			return controler;
		}
	}
}
