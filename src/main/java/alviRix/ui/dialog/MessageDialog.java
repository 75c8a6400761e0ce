package alviRix.ui.dialog;

import javax.swing.JOptionPane;

/**
 * Message and question dialogs of the application.
 */
public class MessageDialog {

	private static final String TITLE = "Laser Harp Remote Controller";

	/**
	 *	Asks a question; returns JOptionPane.YES_OPTION or NO_OPTION.
	 */
	public static int showYesNoQuestion(String message) {
		return JOptionPane.showConfirmDialog(null, message, TITLE, JOptionPane.YES_NO_OPTION);
	}

	public static void showInformation(String message) {
		JOptionPane.showMessageDialog(null, message, TITLE, JOptionPane.INFORMATION_MESSAGE);
	}

	public static void showError(String message) {
		JOptionPane.showMessageDialog(null, message, TITLE, JOptionPane.ERROR_MESSAGE);
	}

	public static void showWarning(String message) {
		JOptionPane.showMessageDialog(null, message, TITLE, JOptionPane.WARNING_MESSAGE);
	}
}
