package alviRix.io.net;

/** A version offered, with its date. */
public record RemoteVersionDate(String version, String date) {

	public String getVersion() {
		return version;
	}

	@Override
	public String toString() {
		return version + " of " + date;
	}
}
