package alviRix.io.net;

import java.net.URL;
import java.util.Scanner;

/** Reads the version file of the update server. */
public class HttpCommunicator {

	/** The maker's site, or the property lhrc.update.url. */
	public static String getUpdateAddress() {
		return System.getProperty("lhrc.update.url", "http://www.lumenworks.example/lhrc/");
	}

	public static RemoteVersionDate getRemoteVersionDate() {
		try (Scanner scanner = new Scanner(new URL(getUpdateAddress() + "version.txt").openStream())) {
			return new RemoteVersionDate(scanner.next(), scanner.next());
		}
		catch (Exception e) {
			return null;
		}
	}
}
