package alviRix.tools;

/** Compares versions of numeric parts, such as 1.9 and 1.11, or 01.05.05. */
public class VersionComparator {

	public static final String APPLICATION_VERSION = "1.11";

	public static int compare(String version1, String version2) {
		String[] parts1 = version1.split("\\.");
		String[] parts2 = version2.split("\\.");
		int result = 0;
		for ( int i = 0; result == 0 && i < Math.max(parts1.length, parts2.length); i++ ) {
			result = Integer.compare(i < parts1.length ? Integer.parseInt(parts1[i]) : 0, i < parts2.length ? Integer.parseInt(parts2[i]) : 0);
		}
		return result;
	}

	/** True if a version is not newer than 1.11. */
	public static boolean isLastApplicationVersion(String version) {
		return compare(version, APPLICATION_VERSION) <= 0;
	}
}
