package alviRix.ui.dialog;

import javax.swing.*;

import alviRix.ui.*;
import alviRix.ui.components.LhrcDialog;

/** Wizard shown at start: the setup steps of the serial port and of the Midi devices. */
public class StartupWizard extends LhrcDialog {

	public StartupWizard() {
		super("Startup wizard", JOptionPane.DEFAULT_OPTION);
		MainMenuBarController controler = MainFrame.instance.getMainMenuBar().getControler();
		JButton serialPortButton = new JButton("1. Find the serial port of the Laser Harp box");
		serialPortButton.addActionListener(e -> controler.configureAutoSerialPort());
		JButton midiButton = new JButton("2. Choose the Midi devices");
		midiButton.addActionListener(e -> controler.setupMidiSettings());
		setMessage(new Object[] { "Welcome !", serialPortButton, midiButton });
	}
}
