package alviRix.model;

/** The copyright of the box's firmware, with its version. */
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

	@Override
	public String toString() {
		return "<html>" + text + "<br>Firmware version " + firmwareVersion;
	}
}
