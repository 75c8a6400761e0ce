package alviRix.io.vcp.task.reader;

import alviRix.io.vcp.task.*;
import alviRix.io.vcp.task.writer.FirmwareUpdateWriterTask;

/** Ends the firmware update; fails unless the box got every packet. */
public class FirmwareEndUpdateReaderTask extends BaseTask {

	public FirmwareEndUpdateReaderTask() {
		super("E");
	}

	@Override
	public boolean execute(TaskListWorker worker) {
		return super.execute(worker) && worker.getTaskDataResult(getClass(), String.class)
				.equals(String.valueOf(worker.getTaskDataResult(FirmwareUpdateWriterTask.class, Integer.class)));
	}
}
