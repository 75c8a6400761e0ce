/*
 * Compares dotted versions part by part as numbers, missing parts counting as 0, so 1.9 sorts
 * before 1.11 and 1.2 equals 1.2.0.
 */
package alviRix.tools;

/** Compares versions, 1.9 before 1.11. */
public class VersionComparator {

	public static int compare(String version1, String version2) {
		String[] parts1 = version1.split("\\.");
		String[] parts2 = version2.split("\\.");
		int result = 0;
		for ( int i = 0; result == 0 && i < Math.max(parts1.length, parts2.length); i++ ) {
			result = Integer.compare(i < parts1.length ? Integer.parseInt(parts1[i]) : 0, i < parts2.length ? Integer.parseInt(parts2[i]) : 0);
		}
		return result;
	}

	public static boolean isLastApplicationVersion(String version) {
		// True for 1.11 and anything older, such as 1.10.
		return compare(version, "1.11") <= 0;
	}
}
