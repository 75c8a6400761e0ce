/*
 * A welcome dialog with two buttons that run the menu bar controller's serial port search and its
 * MIDI settings; its single button only closes it.
 */
package alviRix.ui.dialog;

import javax.swing.*;

import alviRix.ui.*;
import alviRix.ui.components.LhrcDialog;

/** The setup steps shown at start. */
public class StartupWizard extends LhrcDialog {

	public StartupWizard() {
		super("Startup wizard", JOptionPane.DEFAULT_OPTION);
		// MainFrame.instance and its menu bar must exist before the wizard is built.
		MainMenuBarController controler = MainFrame.instance.getMainMenuBar().getControler();
		JButton serialPortButton = new JButton("Find the serial port");
		serialPortButton.addActionListener(e -> controler.configureAutoSerialPort());
		JButton midiButton = new JButton("Midi settings");
		midiButton.addActionListener(e -> controler.setupMidiSettings());
		setMessage(new Object[] { "Welcome !", serialPortButton, midiButton });
	}
}
