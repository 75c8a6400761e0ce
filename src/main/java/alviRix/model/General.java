package alviRix.model;

import java.io.Serializable;

/** General parameters; the channel starts at 0. */
public record General(int midiChannel) implements Serializable {

	@Override
	public String toString() {
		return "Midi channel : " + (midiChannel + 1);
	}
}
