package alviRix.io.vcp.task.writer;

import alviRix.io.vcp.task.BaseTask;
import alviRix.io.vcp.task.TaskListWorker;

/** Reboots the laser harp box. */
public class RebootTask extends BaseTask {

	@Override
	public boolean execute(TaskListWorker worker) {
		return send("B") != null;
	}
}
