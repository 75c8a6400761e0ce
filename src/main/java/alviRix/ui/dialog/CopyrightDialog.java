package alviRix.ui.dialog;

import javax.swing.JOptionPane;

import alviRix.model.BootLoaderInfo;
import alviRix.model.Copyright;
import alviRix.ui.components.LhrcDialog;

/**
 * Shows the copyright of the laser harp box, or its boot loader info in boot loader mode.
 */
public class CopyrightDialog extends LhrcDialog {

	public CopyrightDialog(Copyright copyright, BootLoaderInfo bootLoaderInfo) {
		super("Laser Harp box", JOptionPane.DEFAULT_OPTION);
		setMessage(copyright != null
				? "<html>" + copyright.getText() + "<br>Firmware version " + copyright.getFirmwareVersion() + "</html>"
				: "Boot loader mode : " + bootLoaderInfo.getText());
	}
}
