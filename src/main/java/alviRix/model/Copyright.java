package alviRix.model;

/**
 * The copyright of the laser harp box firmware, with its version.
 */
public class Copyright {

	private final String firmwareVersion;

	private final String text;

	public Copyright(String firmwareVersion, String text) {
		this.firmwareVersion = firmwareVersion;
		this.text = text;
	}

	public String getFirmwareVersion() {
		return firmwareVersion;
	}

	public String getText() {
		return text;
	}
}
