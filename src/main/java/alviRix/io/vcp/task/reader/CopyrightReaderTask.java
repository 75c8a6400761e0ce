package alviRix.io.vcp.task.reader;

import alviRix.io.vcp.Transceiver;
import alviRix.io.vcp.command.CommandFactory;
import alviRix.io.vcp.command.CommandResponse;
import alviRix.io.vcp.task.BaseTask;
import alviRix.io.vcp.task.TaskListWorker;

/**
 * Reads the copyright, which tells the firmware version and the mode of the box; stops the tasks
 * if the firmware is too old or the mode is not the one expected.
 */
public class CopyrightReaderTask extends BaseTask {

	/** True if boot loader mode is expected */
	private boolean bootloader;

	public void setBootloader(boolean bootloader) {
		this.bootloader = bootloader;
	}

	@Override
	public boolean execute(TaskListWorker worker) {
		CommandResponse response = Transceiver.instance.sendCommand(CommandFactory.instance.MakeCommand(CommandFactory.READ_COPYRIGHT_COMMAND));
		if ( response == null || response.hasError() ) {
			return false;
		}
		worker.setTaskDataResult(getClass(), response.getResponse());
		return worker.isBootLoaderMode() == bootloader && !worker.isOldFirmwareVersion();
	}
}
