package alviRix.ui.dialog;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;

import alviRix.io.vcp.Transceiver;
import alviRix.ui.components.LhrcDialog;

/**
 * Lets the user choose the serial port of the laser harp box.
 */
public class ComPortConfigDialog extends LhrcDialog {

	private final JComboBox<String> serialPortComboBox = new JComboBox<>(Transceiver.instance.getSerialPortNames());

	public ComPortConfigDialog() {
		super("Serial port", JOptionPane.OK_CANCEL_OPTION);
		serialPortComboBox.setSelectedItem(Transceiver.instance.getSerialPortName());
		setMessage(new Object[] { "Serial port of the Laser Harp box :", serialPortComboBox });
	}

	@Override
	protected void apply() {
		if ( serialPortComboBox.getSelectedItem() != null ) {
			Transceiver.instance.setSerialPortName((String) serialPortComboBox.getSelectedItem());
		}
	}
}
