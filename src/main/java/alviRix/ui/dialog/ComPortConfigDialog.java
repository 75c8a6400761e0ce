/*
 * Lets the user pick the serial port from the names the transceiver lists when the dialog is
 * built, with the port in use preselected; on OK the choice is handed back to the transceiver.
 */
package alviRix.ui.dialog;

import javax.swing.*;

import alviRix.io.vcp.Transceiver;
import alviRix.ui.components.LhrcDialog;

/** Chooses the serial port. */
public class ComPortConfigDialog extends LhrcDialog {

	/**
	 * The list is read once here, so a port that appears later needs a new dialog.
	 */
	private final JComboBox<String> portComboBox = new JComboBox<>(Transceiver.instance.getSerialPortNames());

	public ComPortConfigDialog() {
		super("Serial port", JOptionPane.OK_CANCEL_OPTION);
		// A non-editable combo box ignores a name it does not list, and the first entry stays
		// selected.
		portComboBox.setSelectedItem(Transceiver.instance.getSerialPortName());
		setMessage(new Object[] { "Serial port of the Laser Harp box :", portComboBox });
	}

	@Override
	protected void apply() {
		// The selection is null only when no port was listed; the current port is then kept.
		if ( portComboBox.getSelectedItem() != null ) {
			Transceiver.instance.setSerialPortName((String) portComboBox.getSelectedItem());
		}
	}
}
