package alviRix.ui.general;

import javax.swing.JLabel;

import alviRix.model.General;

/** Controller of the general panel, the label showing the general parameters. */
public class GeneralController extends JLabel {

	private General generalConfig;

	public General getGeneralConfig() {
		return generalConfig;
	}

	public void setGeneralConfig(General generalConfig) {
		this.generalConfig = generalConfig;
		setText(generalConfig.toString());
	}
}
