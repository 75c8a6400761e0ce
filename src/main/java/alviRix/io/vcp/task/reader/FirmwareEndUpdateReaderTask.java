/*
 * Sends the end command and succeeds only when the count the box reports equals, as text, the
 * packets count FirmwareUpdateWriterTask stored, so it must run after that task: 3 sent and "OK 3"
 * passes.
 */
package alviRix.io.vcp.task.reader;

import alviRix.io.vcp.task.*;
import alviRix.io.vcp.task.writer.FirmwareUpdateWriterTask;

/** Ends the update; checks the packets count. */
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
