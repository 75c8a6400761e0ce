package alviRix.io.vcp;

import alviRix.io.vcp.command.Command;
import alviRix.io.vcp.command.CommandResponse;
import alviRix.ui.dialog.MessageDialog;
import jssc.SerialPort;
import jssc.SerialPortException;
import jssc.SerialPortList;

/**
 * Sends commands to the laser harp box on its serial port and reads its answers.
 */
public class Transceiver {

	public static final Transceiver instance = new Transceiver();

	/** How long an answer is awaited, in milliseconds */
	private static final int TIMEOUT = 2000;

	/** Configured port, empty if none */
	private String serialPortName = "";

	private SerialPort serialPort;

	public String[] getSerialPortNames() {
		return SerialPortList.getPortNames();
	}

	public String getSerialPortName() {
		return serialPortName;
	}

	public void setSerialPortName(String serialPortName) {
		this.serialPortName = serialPortName;
	}

	public boolean isSerialPortConfigured() {
		return !serialPortName.isEmpty();
	}

	/**
	 *	Opens the configured port; tells the user when none is configured.
	 */
	public boolean openSerialPort() {
		if ( !isSerialPortConfigured() ) {
			MessageDialog.showError("No serial port configured, please configure the serial port !");
			return false;
		}
		try {
			serialPort = new SerialPort(serialPortName);
			return serialPort.openPort() && serialPort.setParams(SerialPort.BAUDRATE_115200, 8, 1, 0);
		}
		catch (SerialPortException e) {
			return false;
		}
	}

	/**
	 *	Sends a command and reads the answer line; null if the device does not answer in time.
	 */
	public CommandResponse sendCommand(Command command) {
		try {
			serialPort.writeString(command.getText() + "\n");
			StringBuilder answer = new StringBuilder();
			for ( byte b = serialPort.readBytes(1, TIMEOUT)[0]; b != '\n'; b = serialPort.readBytes(1, TIMEOUT)[0] ) {
				answer.append((char) b);
			}
			return new CommandResponse(command, answer.toString());
		}
		catch (Exception e) {
			return null;
		}
	}

	public void closeSerialPort() {
		try {
			if ( serialPort != null && serialPort.isOpened() ) {
				serialPort.closePort();
			}
		}
		catch (SerialPortException e) {
		}
	}
}
