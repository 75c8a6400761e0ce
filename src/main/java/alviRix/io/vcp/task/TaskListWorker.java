/*
 * Runs its tasks in order on a background thread, opening the serial port first when the first
 * task needs it and closing it at the end. It stops at the first failing task, on a cancel or on
 * an exception, recording processingErrors, and keeps each task's data by task class for later
 * tasks and the caller.
 */
package alviRix.io.vcp.task;

import java.util.*;

import alviRix.io.vcp.Transceiver;
import alviRix.io.vcp.task.reader.CopyrightReaderTask;
import alviRix.model.*;
import alviRix.tools.*;

/** Runs tasks in order on the serial port. */
public class TaskListWorker extends BaseWorker {

	private final List<BaseTask> tasks = new ArrayList<>();
	private final Map<Class<?>, Object> taskDataResults = new HashMap<>();
	private boolean processingErrors;

	public void addTask(BaseTask task) {
		tasks.add(task);
	}

	@Override
	protected Void doInBackground() {
		Transceiver transceiver = Transceiver.instance;
		// The first task alone decides about the port, so a port finder, which opens ports itself,
		// must come first.
		boolean portNeeded = tasks.get(0).isPortNeeded();
		processingErrors = portNeeded && !transceiver.openSerialPort();
		try {
			for ( int i = 0; i < tasks.size() && !processingErrors && !isCancelled(); i++ ) {
				processingErrors = !tasks.get(i).execute(this);
				// Progress counts finished tasks: after the 2nd of 4, 50.
				setProgress(i + 1, tasks.size());
			}
		}
		catch (Exception e) {
			processingErrors = true;
		}
		if ( portNeeded ) {
			transceiver.closeSerialPort();
		}
		return null;
	}

	public boolean hasProcessingErrors() {
		return processingErrors;
	}

	public boolean isOldFirmwareVersion() {
		return taskDataResults.get(CopyrightReaderTask.class) instanceof Copyright copyright
				&& VersionComparator.compare(copyright.firmwareVersion(), "01.05.05") < 0;
	}

	public boolean isBootLoaderMode() {
		return taskDataResults.get(CopyrightReaderTask.class) instanceof BootLoaderInfo;
	}

	public void setTaskDataResult(Class<?> taskClass, Object dataResult) {
		taskDataResults.put(taskClass, dataResult);
	}

	public <T> T getTaskDataResult(Class<?> taskClass, Class<T> dataClass) {
		// Null when the task stored nothing; a value of another type throws ClassCastException.
		return dataClass.cast(taskDataResults.get(taskClass));
	}
}
