package alviRix.io.vcp.task.reader;

import alviRix.io.vcp.task.BaseTask;
import alviRix.io.vcp.task.TaskListWorker;
import alviRix.io.vcp.task.writer.FirmwareUpdateWriterTask;

/** Ends the firmware update and checks that the box received every packet sent. */
public class FirmwareEndUpdateReaderTask extends BaseTask {

	@Override
	public boolean execute(TaskListWorker worker) {
		return String.valueOf(worker.getTaskDataResult(FirmwareUpdateWriterTask.class, Integer.class)).equals(send("E"));
	}
}
