package alviRix.io.vcp.task.reader;

import alviRix.io.vcp.command.CommandFactory;
import alviRix.io.vcp.task.ReaderTask;
import alviRix.io.vcp.task.TaskListWorker;

/** Reads the copyright; stops the tasks if the firmware is old or the box not in the mode expected. */
public class CopyrightReaderTask extends ReaderTask {

	/** True if boot loader mode is expected */
	private boolean bootloader;

	public CopyrightReaderTask() {
		super(CommandFactory.READ_COPYRIGHT_COMMAND);
	}

	public void setBootloader(boolean bootloader) {
		this.bootloader = bootloader;
	}

	@Override
	public boolean execute(TaskListWorker worker) {
		return super.execute(worker) && worker.isBootLoaderMode() == bootloader && !worker.isOldFirmwareVersion();
	}
}
