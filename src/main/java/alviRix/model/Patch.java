/*
 * Holds a patch's type, name and notes, where only the notes can change after construction. It is
 * serializable, so it travels inside saved configurations; toString gives, say, "Patch 1 (NOTE)
 * [60, 62]".
 */
package alviRix.model;

import java.io.Serializable;
import java.util.Arrays;

import alviRix.Constantes;

/** A patch and its notes. */
public class Patch implements Serializable {

	private final Constantes.PATCH_TYPE type;
	private final String name;
	private int[] notes;

	public Patch(Constantes.PATCH_TYPE type, String name, int[] notes) {
		this.type = type;
		this.name = name;
		this.notes = notes;
	}

	public Constantes.PATCH_TYPE getType() {
		return type;
	}

	public String getName() {
		return name;
	}

	/**
	 * Returns the stored array itself, so changing its items changes the patch.
	 */
	public int[] getNotes() {
		return notes;
	}

	public void setNotes(int[] notes) {
		this.notes = notes;
	}

	@Override
	public String toString() {
		return name + " (" + type + ") " + Arrays.toString(notes);
	}
}
