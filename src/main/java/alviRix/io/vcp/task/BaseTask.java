package alviRix.io.vcp.task;

import java.util.Arrays;
import java.util.stream.Collectors;

import alviRix.io.vcp.Transceiver;
import alviRix.io.vcp.command.CommandFactory;
import alviRix.io.vcp.command.CommandResponse;

/** Base of the tasks that a TaskListWorker runs on the serial port. */
public abstract class BaseTask {

	/** Runs the task; false stops the task list with an error. */
	public abstract boolean execute(TaskListWorker worker);

	/** True if the worker must open the configured port for the task. */
	public boolean isPortNeeded() {
		return true;
	}

	/** Sends a command line; returns the answer's data, or null on error. */
	protected Object send(String commandLine) {
		CommandResponse response = Transceiver.instance.sendCommand(CommandFactory.instance.MakeCommand(commandLine));
		return response == null || response.hasError() ? null : response.getResponse();
	}

	protected static String join(int[] numbers) {
		return Arrays.stream(numbers).mapToObj(String::valueOf).collect(Collectors.joining(" "));
	}

	protected static int[] parseNumbers(String numbers) {
		return numbers.isEmpty() ? new int[0] : Arrays.stream(numbers.split(" ")).mapToInt(Integer::parseInt).toArray();
	}
}
