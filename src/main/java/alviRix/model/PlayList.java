package alviRix.model;

import java.io.Serializable;
import java.util.Arrays;

/** A play list of patch numbers. */
public record PlayList(String name, int[] patchNumbers) implements Serializable {

	@Override
	public String toString() {
		return name + " " + Arrays.toString(patchNumbers);
	}
}
