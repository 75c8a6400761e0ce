/*
 * Builds the menus File, Laser Harp, Settings and Help, each item running one method of the
 * controller, plus a Startup options submenu with two check boxes that start selected. Both check
 * boxes are reached through their getters.
 */
package alviRix.ui;

import javax.swing.*;

import alviRix.ui.components.LhrcCheckBoxMenuItem;

/** The menu bar of the main window. */
public class MainMenuBar extends JMenuBar {

	/**
	 * Field initializers run before the constructor body, so controler is set when the method
	 * references below are bound; a null one would throw there.
	 */
	private final MainMenuBarController controler = new MainMenuBarController(this);
	/**
	 * True makes the item start selected.
	 */
	private final LhrcCheckBoxMenuItem menuStartupOptionsShowStartupWizardCheckBox = new LhrcCheckBoxMenuItem("Show startup wizard", true);
	private final LhrcCheckBoxMenuItem menuStartupOptionsAutoCheckUpdatesCheckBox = new LhrcCheckBoxMenuItem("Auto check for updates", true);

	public MainMenuBar() {
		JMenu fileMenu = add(new JMenu("File"));
		addItem(fileMenu, "New configuration", controler::newConfiguration);
		addItem(fileMenu, "Open configuration...", controler::openConfiguration);
		addItem(fileMenu, "Save configuration as...", controler::saveConfigurationAs);
		addItem(fileMenu, "Import patches...", controler::importPatches);
		addItem(fileMenu, "Exit", controler::exitApplication);

		JMenu laserHarpMenu = add(new JMenu("Laser Harp"));
		addItem(laserHarpMenu, "Read Laser Harp", controler::readLaserHarp);
		addItem(laserHarpMenu, "Write Laser Harp", controler::writeLaserHarp);
		addItem(laserHarpMenu, "Record notes...", controler::recordNotes);
		addItem(laserHarpMenu, "Update firmware...", controler::updateFirmware);
		addItem(laserHarpMenu, "Copyright...", controler::showCopyrightDialog);

		JMenu settingsMenu = add(new JMenu("Settings"));
		addItem(settingsMenu, "Serial port...", controler::configureManualSerialPort);
		addItem(settingsMenu, "Find serial port", controler::configureAutoSerialPort);
		addItem(settingsMenu, "Midi settings...", controler::setupMidiSettings);
		// JMenu.add returns the item it received, here the new submenu, hence the cast back to
		// JMenu.
		JMenu startupOptionsMenu = (JMenu) settingsMenu.add(new JMenu("Startup options"));
		startupOptionsMenu.add(menuStartupOptionsShowStartupWizardCheckBox);
		startupOptionsMenu.add(menuStartupOptionsAutoCheckUpdatesCheckBox);

		JMenu helpMenu = add(new JMenu("Help"));
		addItem(helpMenu, "Check for updates", controler::checkLhrcUpdate);
		addItem(helpMenu, "About...", controler::showAboutDialog);
	}

	private void addItem(JMenu menu, String text, Runnable action) {
		// add returns the item added, so the listener attaches to it; each click runs the action
		// on the event dispatch thread.
		menu.add(new JMenuItem(text)).addActionListener(e -> action.run());
	}

	public MainMenuBarController getControler() {
		return controler;
	}

	public LhrcCheckBoxMenuItem getMenuStartupOptionsShowStartupWizardCheckBox() {
		return menuStartupOptionsShowStartupWizardCheckBox;
	}

	public LhrcCheckBoxMenuItem getMenuStartupOptionsAutoCheckUpdatesCheckBox() {
		return menuStartupOptionsAutoCheckUpdatesCheckBox;
	}
}
