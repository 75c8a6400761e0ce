/*
 * Sends its command, a space and the encoded parameters, succeeding on an OK reply; it stores
 * nothing in the worker.
 */
package alviRix.io.vcp.task;

/** A task writing its parameters. */
public abstract class WriterTask<T> extends BaseTask {

	private T parameters;

	protected WriterTask(String command) {
		super(command);
	}

	/**
	 * Must be set before execute, which passes it to encode.
	 */
	public void setParameters(T parameters) {
		this.parameters = parameters;
	}

	protected abstract String encode(T parameters);

	@Override
	public boolean execute(TaskListWorker worker) {
		return send(command + " " + encode(parameters)) != null;
	}
}
