package alviRix.io.midi;

import javax.sound.midi.MidiDevice;

/** A Midi device's info, known by its description. */
public class MidiInfoDevice {

	private final MidiDevice.Info info;

	public MidiInfoDevice(MidiDevice.Info info) {
		this.info = info;
	}

	public MidiDevice.Info getInfo() {
		return info;
	}

	public String getDescription() {
		return info.getName() + " - " + info.getDescription();
	}

	@Override
	public String toString() {
		return getDescription();
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof MidiInfoDevice && o.toString().equals(toString());
	}

	@Override
	public int hashCode() {
		return toString().hashCode();
	}
}
