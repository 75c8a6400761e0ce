package alviRix;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import alviRix.io.net.DownloadTaskWorker;

/** Installs the downloaded version in place of the running one, and starts it. */
public class ApplicationInstaller {

	/** Puts the downloaded jar in place of the running application's jar. */
	public void extractFromJarApp() throws Exception {
		Path jar = Path.of(ApplicationInstaller.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		Files.move(DownloadTaskWorker.getDownloadedFile().toPath(), jar, StandardCopyOption.REPLACE_EXISTING);
	}

	/** Starts the installed version with the running one's command line. */
	public void run() throws Exception {
		ProcessHandle.Info info = ProcessHandle.current().info();
		List<String> command = new ArrayList<>(List.of(info.command().get()));
		command.addAll(List.of(info.arguments().get()));
		new ProcessBuilder(command).inheritIO().start();
	}
}
