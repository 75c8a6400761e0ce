package alviRix.model;

/** The firmware's copyright. */
public record Copyright(String firmwareVersion, String text) {

	@Override
	public String toString() {
		return "<html>" + text + "<br>Firmware version " + firmwareVersion;
	}
}
