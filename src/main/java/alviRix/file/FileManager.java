package alviRix.file;

import java.io.File;
import java.util.function.Consumer;

import javax.swing.JFileChooser;

import alviRix.ui.*;

/** Base of the file managers. */
public class FileManager {

	protected MainFrameController uiControler;

	public void setUiControler(MainFrameController uiControler) {
		this.uiControler = uiControler;
	}

	/** Lets the user choose a file, and remembers its directory. */
	public File chooseFile(File directory, Consumer<File> directorySetter, boolean save) {
		JFileChooser chooser = new JFileChooser(directory);
		if ( (save ? chooser.showSaveDialog(MainFrame.instance) : chooser.showOpenDialog(MainFrame.instance)) != JFileChooser.APPROVE_OPTION ) {
			return null;
		}
		directorySetter.accept(chooser.getSelectedFile().getParentFile());
		return chooser.getSelectedFile();
	}
}
