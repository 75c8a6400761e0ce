package alviRix.io.net;

import java.net.URL;
import java.util.Scanner;

/** Reads the version file of the update server. */
public class HttpCommunicator {

	/** Gets the update address: the maker's site, unless the system property lhrc.update.url is set. */
	public static String getUpdateAddress() {
		return System.getProperty("lhrc.update.url", "http://www.lumenworks.example/lhrc/");
	}

	/** Gets the version and date of the version file, or null if it can't be read. */
	public static RemoteVersionDate getRemoteVersionDate() {
		try (Scanner scanner = new Scanner(new URL(getUpdateAddress() + "version.txt").openStream())) {
			return new RemoteVersionDate(scanner.next(), scanner.next());
		}
		catch (Exception e) {
			return null;
		}
	}
}
