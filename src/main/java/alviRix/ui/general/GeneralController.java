/*
 * A label showing the general parameters as text; setGeneralConfig stores the object and replaces
 * the text with its toString.
 */
package alviRix.ui.general;

import javax.swing.JLabel;

import alviRix.model.General;

/** Shows the general parameters. */
public class GeneralController extends JLabel {

	private General generalConfig;

	public General getGeneralConfig() {
		return generalConfig;
	}

	public void setGeneralConfig(General generalConfig) {
		this.generalConfig = generalConfig;
		// generalConfig must not be null, or toString throws NullPointerException.
		setText(generalConfig.toString());
	}
}
