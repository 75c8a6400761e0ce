package alviRix.io.vcp.task;

/** Task writing its parameters to the box. */
public abstract class WriterTask<T> extends BaseTask {

	private final String command;
	private T parameters;

	protected WriterTask(String command) {
		this.command = command;
	}

	public void setParameters(T parameters) {
		this.parameters = parameters;
	}

	protected abstract String encode(T parameters);

	@Override
	public boolean execute(TaskListWorker worker) {
		return send(command + " " + encode(parameters)) != null;
	}
}
