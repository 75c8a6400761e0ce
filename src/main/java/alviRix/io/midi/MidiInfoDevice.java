package alviRix.io.midi;

import javax.sound.midi.MidiDevice;

/** A Midi device's info. */
public record MidiInfoDevice(MidiDevice.Info info) {

	/** Gets the description by which the device is shown and saved. */
	public String getDescription() {
		return info.getName() + " - " + info.getDescription();
	}

	@Override
	public String toString() {
		return getDescription();
	}
}
