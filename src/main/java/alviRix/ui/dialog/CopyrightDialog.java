package alviRix.ui.dialog;

import javax.swing.JOptionPane;

import alviRix.model.*;
import alviRix.ui.components.LhrcDialog;

/** Shows the box's copyright. */
public class CopyrightDialog extends LhrcDialog {

	public CopyrightDialog(Copyright copyright, BootLoaderInfo bootLoaderInfo) {
		super("Laser Harp box", JOptionPane.DEFAULT_OPTION);
		setMessage(copyright != null ? copyright.toString() : bootLoaderInfo.toString());
	}
}
