/*
 * Holds the worker behind a progress dialog and reports whether that worker has been cancelled.
 */
package alviRix.ui.dialog;

import alviRix.tools.BaseWorker;

/** Controller of a progress dialog. */
public class ProgressController {

	private final BaseWorker baseWorker;

	public ProgressController(BaseWorker baseWorker) {
		this.baseWorker = baseWorker;
	}

	public BaseWorker getBaseWorker() {
		return baseWorker;
	}

	public boolean isCanceled() {
		// Becomes true after the dialog's Cancel button calls cancel(false) on the worker.
		return baseWorker.isCancelled();
	}
}
