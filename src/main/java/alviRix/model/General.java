package alviRix.model;

import java.io.Serializable;

/**
 * General parameters of the laser harp box.
 */
public class General implements Serializable {

	/** Midi channel, from 0 to 15 */
	private final int midiChannel;

	public General(int midiChannel) {
		this.midiChannel = midiChannel;
	}

	public int getMidiChannel() {
		return midiChannel;
	}

	@Override
	public String toString() {
		return "Midi channel : " + (midiChannel + 1);
	}
}
