package alviRix.io.vcp.task.reader;

import alviRix.io.vcp.Transceiver;
import alviRix.io.vcp.command.CommandFactory;
import alviRix.io.vcp.task.*;
import alviRix.ui.dialog.MessageDialog;

/** Finds the port where the box answers. */
public class ComPortFinderTask extends BaseTask {

	public ComPortFinderTask() {
		super(CommandFactory.READ_COPYRIGHT_COMMAND);
	}

	@Override
	public boolean isPortNeeded() {
		return false;
	}

	@Override
	public boolean execute(TaskListWorker worker) {
		Transceiver transceiver = Transceiver.instance;
		String previousPortName = transceiver.getSerialPortName();
		for ( String portName : transceiver.getSerialPortNames() ) {
			transceiver.setSerialPortName(portName);
			boolean found = transceiver.openSerialPort() && super.execute(worker);
			transceiver.closeSerialPort();
			if ( found ) {
				MessageDialog.showInformation("Laser Harp box found on " + portName + " !");
				return true;
			}
		}
		// When no port answers, the previous name is restored, so a failed search changes nothing.
		transceiver.setSerialPortName(previousPortName);
		MessageDialog.showError("No Laser Harp box found !");
		return false;
	}
}
