/*
 * Builds the one main window when the class loads: the menu bar, the main panel, the menu
 * controller's link back to this frame, and the default configuration. Closing is routed to the
 * controller's exitApplication, which saves the settings before exiting.
 */
package alviRix.ui;

import java.awt.event.*;

import javax.swing.JFrame;

import alviRix.Constantes;

/** The main window: menu bar, panels and status bar. */
public class MainFrame extends JFrame {

	public static final MainFrame instance = new MainFrame();

	private final MainFrameController controler = new MainFrameController(this);
	private final MainMenuBar mainMenuBar = new MainMenuBar();
	private final MainPanel mainPanel = new MainPanel();

	private MainFrame() {
		super("Laser Harp Remote Controller");
		setIconImages(Constantes.ImageRessources.iconImageList);
		setJMenuBar(mainMenuBar);
		setContentPane(mainPanel);
		mainMenuBar.getControler().setMainFrame(this);
		// Works because the field initializers have created mainPanel before this constructor body
		// runs.
		controler.loadNewLaserHarpConfiguration();
		// Keeps the window open so the listener below decides how to exit.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				controler.exitApplication();
			}
		});
		pack();
		setLocationRelativeTo(null);
	}

	public MainFrameController getControler() {
		return controler;
	}

	public MainMenuBar getMainMenuBar() {
		return mainMenuBar;
	}

	public MainPanel getMainPanel() {
		return mainPanel;
	}
}
