package alviRix.io.vcp.task;

/**
 * Task reading data from the laser harp box: its result is kept by the worker.
 */
public abstract class ReaderTask extends BaseTask {

	private final String command;

	protected ReaderTask(String command) {
		this.command = command;
	}

	/**
	 *	Makes the result of the data read.
	 */
	protected abstract Object decode(String data);

	@Override
	public boolean execute(TaskListWorker worker) {
		String data = send(command);
		if ( data == null ) {
			return false;
		}
		worker.setTaskDataResult(getClass(), decode(data));
		return true;
	}
}
