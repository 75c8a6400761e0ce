package alviRix.io.net;

/** The version offered by the update server, and its date. */
public class RemoteVersionDate {

	private final String version;
	private final String date;

	public RemoteVersionDate(String version, String date) {
		this.version = version;
		this.date = date;
	}

	public String getVersion() {
		return version;
	}

	@Override
	public String toString() {
		return version + " of " + date;
	}
}
