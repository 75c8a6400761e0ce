/*
 * Base of the steps a TaskListWorker runs over the serial link: a task sends its command line, and
 * an OK reply has its data decoded and stored in the worker under the task's class. Subclasses
 * change the command, decode, execute or port need, and use join and parseNumbers for the box's
 * space-separated numbers.
 */
package alviRix.io.vcp.task;

import java.util.Arrays;
import java.util.stream.Collectors;

import alviRix.io.vcp.Transceiver;
import alviRix.io.vcp.command.*;

/** A task; by default, reads data. */
public abstract class BaseTask {

	protected final String command;

	protected BaseTask(String command) {
		this.command = command;
	}

	/** Runs the task; false stops the task list with an error. */
	public boolean execute(TaskListWorker worker) {
		Object data = send(command);
		if ( data != null ) {
			worker.setTaskDataResult(getClass(), data instanceof String text ? decode(text) : data);
		}
		return data != null;
	}

	protected Object decode(String data) {
		return data;
	}

	public boolean isPortNeeded() {
		return true;
	}

	protected Object send(String commandLine) {
		CommandResponse response = Transceiver.instance.sendCommand(CommandFactory.instance.MakeCommand(commandLine));
		return response == null || response.hasError() ? null : response.getResponse();
	}

	protected static String join(int[] numbers) {
		return Arrays.stream(numbers).mapToObj(String::valueOf).collect(Collectors.joining(" "));
	}

	protected static int[] parseNumbers(String numbers) {
		// Splitting an empty string gives one empty token that parseInt rejects, hence the
		// empty-array case.
		return numbers.isEmpty() ? new int[0] : Arrays.stream(numbers.split(" ")).mapToInt(Integer::parseInt).toArray();
	}
}
