package alviRix.io.vcp.task.reader;

import alviRix.io.vcp.command.CommandFactory;
import alviRix.io.vcp.task.*;

/** Reads the copyright, and checks the firmware. */
public class CopyrightReaderTask extends BaseTask {

	/**
	 * False by default, so normal mode is expected.
	 */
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
