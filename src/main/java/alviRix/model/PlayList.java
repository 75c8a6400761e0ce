package alviRix.model;

import java.io.Serializable;
import java.util.Arrays;

/** A play list: the numbers of the patches it plays. */
public class PlayList implements Serializable {

	private final String name;
	private final int[] patchNumbers;

	public PlayList(String name, int[] patchNumbers) {
		this.name = name;
		this.patchNumbers = patchNumbers;
	}

	public String getName() {
		return name;
	}

	public int[] getPatchNumbers() {
		return patchNumbers;
	}

	@Override
	public String toString() {
		return name + " " + Arrays.toString(patchNumbers);
	}
}
