package alviRix.io.vcp.task;

/** Task reading data from the box, kept as its result by the worker. */
public abstract class ReaderTask extends BaseTask {

	private final String command;

	protected ReaderTask(String command) {
		this.command = command;
	}

	/** Makes the result from the data read. */
	protected Object decode(String data) {
		return data;
	}

	@Override
	public boolean execute(TaskListWorker worker) {
		Object data = send(command);
		if ( data != null ) {
			worker.setTaskDataResult(getClass(), data instanceof String text ? decode(text) : data);
		}
		return data != null;
	}
}
