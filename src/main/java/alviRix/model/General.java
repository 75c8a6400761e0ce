package alviRix.model;

import java.io.Serializable;

/** General parameters of the laser harp box: its Midi channel, from 0. */
public class General implements Serializable {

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
