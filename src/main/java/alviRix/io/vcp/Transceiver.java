/*
 * Owns the one serial link to the box: a port name set beforehand, then open, line-based commands
 * and answers, then close. openSerialPort must succeed before sendCommand or closeSerialPort;
 * otherwise they fail on a null port, returning null or doing nothing.
 */
package alviRix.io.vcp;

import alviRix.io.vcp.command.*;
import alviRix.ui.dialog.MessageDialog;
import jssc.*;

/** The serial link to the laser harp box. */
public class Transceiver {

	public static final Transceiver instance = new Transceiver();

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

	/** Opens the port; tells the user if none is configured. */
	public boolean openSerialPort() {
		if ( !isSerialPortConfigured() ) {
			MessageDialog.showError("No serial port configured !");
			return false;
		}
		try {
			serialPort = new SerialPort(serialPortName);
			serialPort.openPort();
			serialPort.setParams(SerialPort.BAUDRATE_115200, SerialPort.DATABITS_8, SerialPort.STOPBITS_1, SerialPort.PARITY_NONE);
			return true;
		}
		catch (Exception e) {
			// An open or settings failure returns false with no dialog.
			return false;
		}
	}

	/** Sends a command; null if no answer comes within 2 s. */
	public CommandResponse sendCommand(Command command) {
		try {
			serialPort.writeString(command.text() + "\n");
			String answer = "";
			// Each byte has its own 2000 ms timeout, so a slow answer may take longer in all; the
			// newline ends the loop and is not kept, and a timeout throws, returning null.
			for ( byte b = serialPort.readBytes(1, 2000)[0]; b != '\n'; b = serialPort.readBytes(1, 2000)[0] ) {
				answer += (char) b;
			}
			return new CommandResponse(command, answer);
		}
		catch (Exception e) {
			return null;
		}
	}

	public void closeSerialPort() {
		try {
			serialPort.closePort();
		}
		catch (Exception e) {
		}
	}
}
