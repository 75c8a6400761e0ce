package alviRix.model;

/**
 * What the laser harp box tells of itself in boot loader mode.
 */
public class BootLoaderInfo {

	private final String text;

	public BootLoaderInfo(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}
}
