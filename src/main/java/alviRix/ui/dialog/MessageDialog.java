/*
 * Static helpers over JOptionPane's standard dialogs, each with a fixed title and no parent
 * component. Each dialog is centred on the screen and blocks until it is closed.
 */
package alviRix.ui.dialog;

import javax.swing.JOptionPane;

/** Message and question dialogs. */
public class MessageDialog {

	public static int showYesNoQuestion(String message) {
		// Returns YES_OPTION (0) or NO_OPTION (1), or CLOSED_OPTION (-1) when the window is closed
		// without an answer.
		return JOptionPane.showConfirmDialog(null, message, "Question", JOptionPane.YES_NO_OPTION);
	}

	public static void showInformation(String message) {
		JOptionPane.showMessageDialog(null, message, "Information", JOptionPane.INFORMATION_MESSAGE);
	}

	public static void showError(String message) {
		JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
	}

	public static void showWarning(String message) {
		JOptionPane.showMessageDialog(null, message, "Warning", JOptionPane.WARNING_MESSAGE);
	}
}
