package alviRix.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import alviRix.Application;
import alviRix.model.LaserHarpConfiguration;
import alviRix.ui.dialog.MessageDialog;

/**
 * Saves and opens configuration files, chosen in the saves directory.
 */
public class FileConfigurationManager extends FileManager {

	private final Application application = Application.instance;

	/**
	 *	Saves a configuration in a file chosen by the user.
	 */
	public void saveConfiguration(LaserHarpConfiguration configuration) {
		File file = chooseFile(application.getSavesDirectory(), application::setSavesDirectory, true);
		if ( file != null ) {
			writeConfiguration(configuration, file);
		}
	}

	/**
	 *	Writes a configuration to a file.
	 */
	public void writeConfiguration(LaserHarpConfiguration configuration, File file) {
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
			out.writeObject(configuration);
		}
		catch (IOException e) {
			MessageDialog.showError("Can't save configuration to " + file.getName() + " !");
		}
	}

	/**
	 *	Opens a configuration file chosen by the user and shows it in the panels.
	 */
	public void readConfiguration() {
		LaserHarpConfiguration configuration = chooseConfiguration();
		if ( configuration != null ) {
			uiControler.loadLaserHarpConfiguration(configuration);
		}
	}

	/**
	 *	Reads a configuration file chosen by the user; null if cancelled or unreadable.
	 */
	public LaserHarpConfiguration chooseConfiguration() {
		File file = chooseFile(application.getSavesDirectory(), application::setSavesDirectory, false);
		return file == null ? null : readConfiguration(file);
	}

	/**
	 *	Reads a configuration file; null, after telling the user, if it is not one.
	 */
	public LaserHarpConfiguration readConfiguration(File file) {
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
			return (LaserHarpConfiguration) in.readObject();
		}
		catch (IOException | ClassNotFoundException | ClassCastException e) {
			MessageDialog.showError(file.getName() + " is not a configuration file !");
			return null;
		}
	}
}
