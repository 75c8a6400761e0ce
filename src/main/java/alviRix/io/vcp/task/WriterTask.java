package alviRix.io.vcp.task;

/** A task writing its parameters with a command. */
public abstract class WriterTask<T> extends BaseTask {

	private final String command;
	private T parameters;

	protected WriterTask(String command) {
		super(null);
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
