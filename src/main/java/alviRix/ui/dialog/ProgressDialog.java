/*
 * A modal dialog that runs a worker and shows its progress, with a Cancel button. setVisible(true)
 * starts the worker and then blocks. The worker's property change events update the bar and close
 * the dialog once the worker is done.
 */
package alviRix.ui.dialog;

import java.awt.BorderLayout;

import javax.swing.*;

import alviRix.tools.BaseWorker;
import alviRix.ui.MainFrame;

/** Shows a worker's progress. */
public class ProgressDialog extends JDialog {

	private final ProgressController controller;

	public ProgressDialog(BaseWorker worker) {
		super(MainFrame.instance, "Please wait...", true);
		controller = new ProgressController(worker);
		JProgressBar progressBar = new JProgressBar();
		JButton cancelButton = new JButton("Cancel");
		// cancel(false) does not interrupt the worker's thread; the worker has to check
		// isCancelled itself to stop.
		cancelButton.addActionListener(e -> worker.cancel(false));
		worker.addPropertyChangeListener(e -> {
			// Each event refreshes the bar from getProgress.
			progressBar.setValue(worker.getProgress());
			if ( worker.isDone() ) {
				// dispose ends the modal wait in setVisible, so the caller resumes after the
				// worker is done.
				dispose();
			}
		});
		// The window's close button does nothing; only the worker's end closes the dialog.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		add(progressBar);
		add(cancelButton, BorderLayout.SOUTH);
		// The size is fixed here instead of using pack.
		setSize(320, 90);
		setLocationRelativeTo(getOwner());
	}

	public ProgressController getController() {
		return controller;
	}

	/** Runs the worker; returns when it ends or is cancelled. */
	@Override
	public void setVisible(boolean visible) {
		if ( visible ) {
			// The worker must start before super.setVisible, because showing a modal dialog blocks
			// this call until dispose.
			controller.getBaseWorker().execute();
		}
		super.setVisible(visible);
	}
}
