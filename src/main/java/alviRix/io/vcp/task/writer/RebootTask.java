package alviRix.io.vcp.task.writer;

import alviRix.io.vcp.task.BaseTask;

/** Reboots the laser harp box. */
public class RebootTask extends BaseTask {

	public RebootTask() {
		super("B");
	}
}
