package alviRix.ui;

import alviRix.Application;
import alviRix.model.LaserHarpConfiguration;

/**
 * Controller of the main window: the configuration shown in the panels, and the exit.
 */
public class MainFrameController {

	private final MainFrame mainFrame;

	public MainFrameController(MainFrame mainFrame) {
		this.mainFrame = mainFrame;
	}

	/**
	 *	Saves the initialization file and ends the application.
	 */
	public void exitApplication() {
		Application.instance.saveAppParametersToInitFile();
		System.exit(0);
	}

	/**
	 *	Gets the configuration shown in the panels.
	 */
	public LaserHarpConfiguration getLaserHarpConfiguration() {
		MainPanel mainPanel = mainFrame.getMainPanel();
		return new LaserHarpConfiguration(mainPanel.getGeneralPanel().getControler().getGeneralConfig(),
				mainPanel.getPatchesPanel().getControler().getPatches(),
				mainPanel.getPlayListsPanel().getControler().getPlayLists());
	}

	/**
	 *	Shows a new default configuration in the panels.
	 */
	public void loadNewLaserHarpConfiguration() {
		loadLaserHarpConfiguration(new LaserHarpConfiguration());
	}

	/**
	 *	Shows a configuration in the panels.
	 */
	public void loadLaserHarpConfiguration(LaserHarpConfiguration configuration) {
		MainPanel mainPanel = mainFrame.getMainPanel();
		mainPanel.getGeneralPanel().getControler().setGeneralConfig(configuration.getGeneral());
		mainPanel.getPatchesPanel().getControler().updatePatchListModel(configuration.getPatches());
		mainPanel.getPlayListsPanel().getControler().updatePlayListModel(configuration.getPlayLists());
	}
}
