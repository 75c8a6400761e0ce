/*
 * Saves and loads a laser harp configuration as one Java-serialized object, in a file the user
 * picks through the inherited chooser, which also stores the chosen folder as the saves directory.
 * Failures show an error dialog instead of being thrown, and a cancelled chooser or unreadable
 * file leaves the main window unchanged.
 */
package alviRix.file;

import java.io.*;

import alviRix.Application;
import alviRix.model.LaserHarpConfiguration;
import alviRix.ui.dialog.MessageDialog;

/** Saves and opens configuration files. */
public class FileConfigurationManager extends FileManager {

	private final Application application = Application.instance;

	public void saveConfiguration(LaserHarpConfiguration configuration) {
		File file = chooseFile(application.getSavesDirectory(), application::setSavesDirectory, true);
		if ( file != null ) {
			writeConfiguration(configuration, file);
		}
	}

	/**
	 * Any failure, such as a folder without write access or a field that can't be serialized, ends
	 * in the error dialog and nothing is returned.
	 */
	public void writeConfiguration(LaserHarpConfiguration configuration, File file) {
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
			out.writeObject(configuration);
		}
		catch (Exception e) {
			MessageDialog.showError("Can't save " + file.getName() + " !");
		}
	}

	/**
	 * uiControler must have been set through setUiControler beforehand, or loading a valid file
	 * fails here.
	 */
	public void readConfiguration() {
		LaserHarpConfiguration configuration = chooseConfiguration();
		if ( configuration != null ) {
			uiControler.loadLaserHarpConfiguration(configuration);
		}
	}

	public LaserHarpConfiguration chooseConfiguration() {
		File file = chooseFile(application.getSavesDirectory(), application::setSavesDirectory, false);
		return file == null ? null : readConfiguration(file);
	}

	public LaserHarpConfiguration readConfiguration(File file) {
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
			// A file holding another kind of object fails this cast; the ClassCastException is
			// caught below like a read failure.
			return (LaserHarpConfiguration) in.readObject();
		}
		catch (Exception e) {
			MessageDialog.showError(file.getName() + " is not a configuration file !");
			return null;
		}
	}
}
