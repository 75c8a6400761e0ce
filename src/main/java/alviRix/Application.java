package alviRix;

import java.io.File;

import alviRix.ui.MainFrame;
import alviRix.ui.components.LhrcCheckBoxMenuItem;

/**
 * This is a singleton class containing the application data. 
 *	                                                              
 * This class accesses the UI and other components that are
 * read/loaded when saving/loading a configuration, and serves as
 * an entry point for components from different layers.
 */
public class Application {

	/**
	 * Created eagerly when the class loads, so the constructor must not build anything that reads
	 * Application.instance back, since it is still null at that point.
	 */
	public static final Application instance = new Application();

	
	/** Saves directory */
	private File savesDirectory;
	
	/** Firmware files directory */
	private File firmwareDirectory;
	
	/** Midi files directory */
	private File midiFileDirectory;
	
	/** Application initialization management */
	private ApplicationInitManager applicationInitManager;
	
	/** Application directory */
	private File applicationDirectory;
	
	
	/**
	 *	Constructor.
	 */
	private Application() {
		// Every directory starts as the working directory at launch. Loading lhrc.ini may replace
		// the three data directories, but applicationDirectory is never changed.
		String userPath = System.getProperty("user.dir");
		applicationInitManager = null;
		savesDirectory = new File(userPath);
		firmwareDirectory = new File(userPath);
		midiFileDirectory = new File(userPath);
		applicationDirectory = new File(userPath);
	}
	
	
	/**
	 *	Saves the application initialization parameters to file.
	 */
	public void saveAppParametersToInitFile() {
		getApplicationInitManager().save();
	}
	
	
	/**
	 *	Loads the application initialization parameters from file.
	 */
	public void loadAppParametersFromInitFile() {
		getApplicationInitManager().load();
	}
	
	
	/**
	 *	Gets the application directory.
	 */
	public File getApplicationDirectory() {
		return applicationDirectory;
	}
	
	
	/**
	 *	Gets the application save directory.
	 */
	public File getSavesDirectory() {
		return savesDirectory;
	}
	
	/**
	 *	Sets the application save directory.
	 */
	public void setSavesDirectory(File savesDirectory) {
		this.savesDirectory = savesDirectory;
	}


	/**
	 *	Gets the application firmware directory.
	 */
	public File getFirmwareDirectory() {
		return firmwareDirectory;
	}
	
	/**
	 *	Sets the application firmware directory.
	 */
	public void setFirmwareDirectory(File firmwareDirectory) {
		this.firmwareDirectory = firmwareDirectory;
	}
	

	/**
	 *	Gets the application Midi files directory.
	 */
	public File getMidiFileDirectory() {
		return midiFileDirectory;
	}
	
	/**
	 *	Sets the application Midi files directory.
	 */
	public void setMidiFileDirectory(File midiFileDirectory) {
		this.midiFileDirectory = midiFileDirectory;
	}
	
	
	/**
	 *	Gets the 'show startup wizard' menu option.
	 */
	public boolean isSelectedMenuStartupOptionsShowStartupWizardCheckBox() {
		// The checkbox itself holds the option; no copy is kept here.
		return getShowStartupWizardCheckBox().isSelected();
	}
	
	/**
	 *	Sets the 'show startup wizard' menu option.
	 */
	public void setSelectedMenuStartupOptionsShowStartupWizardCheckBox(boolean isSelected) {
		getShowStartupWizardCheckBox().setSelected(isSelected);
	}


	/**
	 *	Gets the 'auto check for updates' menu option.
	 */
	public boolean isSelectedMenuStartupOptionsAutoCheckUpdatesCheckBox() {
		return getAutoCheckUpdatesCheckBox().isSelected();
	}
	
	/**
	 *	Sets the 'auto check for updates' menu option.
	 */
	public void setSelectedMenuStartupOptionsAutoCheckUpdatesCheckBox(boolean isSelected) {
		getAutoCheckUpdatesCheckBox().setSelected(isSelected);
	}

	
	/**
	 *	Gets the application initialization manager.
	 */
	private ApplicationInitManager getApplicationInitManager() {
		// Created on first use rather than in the constructor because ApplicationInitManager
		// stores Application.instance, which is only assigned after the constructor returns.
		if ( applicationInitManager == null ) {
			applicationInitManager = new ApplicationInitManager();
		}
		return applicationInitManager;
	}	
	
	
	/**
	 *	Gets the 'show startup wizard' check box.
	 */
	private LhrcCheckBoxMenuItem getShowStartupWizardCheckBox() {
		// Goes through MainFrame.instance on each call, so the main frame and its menu bar must
		// exist before startup options are saved or loaded.
		return MainFrame.instance.getMainMenuBar().getMenuStartupOptionsShowStartupWizardCheckBox();
	}
	
	
	/**
	 *	Gets the 'auto check for updates' check box.
	 */
	private LhrcCheckBoxMenuItem getAutoCheckUpdatesCheckBox() {
		return MainFrame.instance.getMainMenuBar().getMenuStartupOptionsAutoCheckUpdatesCheckBox();
	}
	
	
}
