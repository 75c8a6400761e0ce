package alviRix;

import javax.swing.SwingUtilities;

import alviRix.ui.*;
import alviRix.ui.dialog.StartupWizard;

/** Starts the application: splash, main window, then the startup options. */
public class Main {

	public static void main(String[] args) throws Exception {
		SplashFrame splashFrame = new SplashFrame();
		splashFrame.showSplash();
		SwingUtilities.invokeAndWait(() -> {
			MainFrame mainFrame = MainFrame.instance;
			Application.instance.loadAppParametersFromInitFile();
			mainFrame.setVisible(true);
			splashFrame.dispose();
			if ( Application.instance.isSelectedMenuStartupOptionsShowStartupWizardCheckBox() ) {
				new StartupWizard().setVisible(true);
			}
			if ( Application.instance.isSelectedMenuStartupOptionsAutoCheckUpdatesCheckBox() ) {
				mainFrame.getMainMenuBar().getControler().checkLhrcUpdate();
			}
		});
	}
}
