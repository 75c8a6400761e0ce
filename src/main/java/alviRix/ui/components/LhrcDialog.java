/*
 * Base of the application's modal dialogs: each is owned by the main frame and uses a JOptionPane
 * as its whole content pane. Subclasses call setMessage to fill it and override apply, which runs
 * only when OK is pressed. Any button press closes the dialog first.
 */
package alviRix.ui.components;

import javax.swing.*;

import alviRix.ui.MainFrame;

/** Modal dialog on an option pane. */
public class LhrcDialog extends JDialog {

	private final JOptionPane optionPane;

	public LhrcDialog(String title, int optionType) {
		super(MainFrame.instance, title, true);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		optionPane = new JOptionPane(null, JOptionPane.PLAIN_MESSAGE, optionType);
		// The value changes when a button is pressed or setValue is called; closing the window
		// leaves it unchanged and apply is not run.
		optionPane.addPropertyChangeListener(JOptionPane.VALUE_PROPERTY, e -> {
			// Disposing before apply means a subclass's dispose cleanup has already run when apply
			// starts, and the dialog is gone even if apply throws.
			dispose();
			// Compared as an Integer, so null or other values never match; YES_OPTION is also 0
			// and counts as OK.
			if ( Integer.valueOf(JOptionPane.OK_OPTION).equals(e.getNewValue()) ) {
				apply();
			}
		});
		setContentPane(optionPane);
	}

	public void setMessage(Object message) {
		optionPane.setMessage(message);
		// pack runs after each new message so the dialog fits it, then the dialog is centred on
		// the main frame.
		pack();
		setLocationRelativeTo(getOwner());
	}

	/**
	 * Empty by default, so dialogs that only show information do nothing on OK.
	 */
	protected void apply() {
	}
}
