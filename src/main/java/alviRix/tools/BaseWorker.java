/*
 * Turns a value out of a maximum into SwingWorker's 0 to 100 progress: 3 of 8 gives 37, and a
 * maximum below 1 counts as 1.
 */
package alviRix.tools;

import javax.swing.SwingWorker;

/** Work shown by a ProgressDialog. */
public abstract class BaseWorker extends SwingWorker<Void, Void> {

	public void setProgress(long value, long maxValue) {
		setProgress((int) Math.min(100, value * 100 / Math.max(1, maxValue)));
	}
}
