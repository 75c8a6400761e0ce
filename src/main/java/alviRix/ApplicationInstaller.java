/*
 * Moves the update file that DownloadTaskWorker saved over the jar this class was loaded from,
 * then starts the current process's command and arguments again as a new process sharing this
 * console. Calling extractFromJarApp before run makes the new process load the new jar.
 */
package alviRix;

import java.nio.file.*;
import java.util.*;

import alviRix.io.net.DownloadTaskWorker;

/** Installs and starts the downloaded version. */
public class ApplicationInstaller {

	public void extractFromJarApp() throws Exception {
		Path jar = Path.of(ApplicationInstaller.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		Files.move(DownloadTaskWorker.getDownloadedFile().toPath(), jar, StandardCopyOption.REPLACE_EXISTING);
	}

	public void run() throws Exception {
		ProcessHandle.Info info = ProcessHandle.current().info();
		List<String> command = new ArrayList<>(List.of(info.command().get()));
		command.addAll(List.of(info.arguments().get()));
		new ProcessBuilder(command).inheritIO().start();
	}
}
