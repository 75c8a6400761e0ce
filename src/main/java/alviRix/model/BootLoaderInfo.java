package alviRix.model;

/** What the box tells of itself in boot loader mode. */
public class BootLoaderInfo {

	private final String text;

	public BootLoaderInfo(String text) {
		this.text = text;
	}

	@Override
	public String toString() {
		return "Boot loader mode : " + text;
	}
}
