package alviRix.ui.dialog;

import javax.swing.JOptionPane;

import alviRix.ui.components.LhrcDialog;

/** About the application. */
public class AboutDialog extends LhrcDialog {

	public AboutDialog() {
		super("About", JOptionPane.DEFAULT_OPTION);
		// The <html> prefix makes the option pane's label honour the <br> line breaks.
		setMessage("<html>Laser Harp Remote Controller<br>Version 1.11<br>Copyright (c) Lumen Works");
	}
}
