package alviRix.ui.general;

import javax.swing.JLabel;

import alviRix.model.General;

/** Controller of the general panel. */
public class GeneralController {

	private final JLabel generalLabel;
	private General generalConfig;

	public GeneralController(JLabel generalLabel) {
		this.generalLabel = generalLabel;
	}

	public General getGeneralConfig() {
		return generalConfig;
	}

	public void setGeneralConfig(General generalConfig) {
		this.generalConfig = generalConfig;
		generalLabel.setText(generalConfig.toString());
	}
}
