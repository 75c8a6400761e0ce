package alviRix.model;

/** The box in boot loader mode. */
public record BootLoaderInfo(String text) {

	@Override
	public String toString() {
		return "Boot loader mode : " + text;
	}
}
