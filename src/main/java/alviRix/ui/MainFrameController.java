/*
 * Moves whole configurations between the model and the main window's three panels: general,
 * patches and play lists. getLaserHarpConfiguration builds a new record from the panels' current
 * values, and loadLaserHarpConfiguration pushes a record's three parts into them.
 */
package alviRix.ui;

import alviRix.Application;
import alviRix.model.LaserHarpConfiguration;

/** Controller of the main window. */
public class MainFrameController {

	private final MainFrame mainFrame;

	public MainFrameController(MainFrame mainFrame) {
		this.mainFrame = mainFrame;
	}

	public void exitApplication() {
		// Must come first: System.exit ends the JVM and never returns.
		Application.instance.saveAppParametersToInitFile();
		System.exit(0);
	}

	public LaserHarpConfiguration getLaserHarpConfiguration() {
		MainPanel panel = mainFrame.getMainPanel();
		return new LaserHarpConfiguration(panel.getGeneralPanel().getControler().getGeneralConfig(),
				panel.getPatchesPanel().getControler().getPatches(), panel.getPlayListsPanel().getControler().getPlayLists());
	}

	public void loadNewLaserHarpConfiguration() {
		// Loads the default of eight empty patches and four empty play lists.
		loadLaserHarpConfiguration(new LaserHarpConfiguration());
	}

	public void loadLaserHarpConfiguration(LaserHarpConfiguration configuration) {
		MainPanel panel = mainFrame.getMainPanel();
		panel.getGeneralPanel().getControler().setGeneralConfig(configuration.getGeneral());
		panel.getPatchesPanel().getControler().updatePatchListModel(configuration.getPatches());
		panel.getPlayListsPanel().getControler().updatePlayListModel(configuration.getPlayLists());
	}
}
