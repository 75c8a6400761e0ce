package alviRix.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import alviRix.Application;
import alviRix.model.LaserHarpConfiguration;
import alviRix.ui.dialog.MessageDialog;

/** Saves and opens configuration files, chosen in the saves directory. */
public class FileConfigurationManager extends FileManager {

	private final Application application = Application.instance;

	public void saveConfiguration(LaserHarpConfiguration configuration) {
		File file = chooseFile(application.getSavesDirectory(), application::setSavesDirectory, true);
		if ( file != null ) {
			writeConfiguration(configuration, file);
		}
	}

	public void writeConfiguration(LaserHarpConfiguration configuration, File file) {
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
			out.writeObject(configuration);
		}
		catch (Exception e) {
			MessageDialog.showError("Can't save " + file.getName() + " !");
		}
	}

	/** Opens a configuration file chosen by the user in the panels. */
	public void readConfiguration() {
		LaserHarpConfiguration configuration = chooseConfiguration();
		if ( configuration != null ) {
			uiControler.loadLaserHarpConfiguration(configuration);
		}
	}

	/** Reads a configuration file chosen by the user; null if cancelled or unreadable. */
	public LaserHarpConfiguration chooseConfiguration() {
		File file = chooseFile(application.getSavesDirectory(), application::setSavesDirectory, false);
		return file == null ? null : readConfiguration(file);
	}

	/** Reads a configuration file; null, once the user is told, if it is not one. */
	public LaserHarpConfiguration readConfiguration(File file) {
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
			return (LaserHarpConfiguration) in.readObject();
		}
		catch (Exception e) {
			MessageDialog.showError(file.getName() + " is not a configuration file !");
			return null;
		}
	}
}
