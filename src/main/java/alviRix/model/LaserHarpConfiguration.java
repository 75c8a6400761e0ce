/*
 * Groups the general parameters, patches and play lists into one serializable record, the unit
 * files are saved and loaded as and the main window shows. The no-argument constructor builds the
 * default: channel 0, eight empty NOTE patches named Patch 1 to Patch 8, and four empty play
 * lists.
 */
package alviRix.model;

import java.io.Serializable;
import java.util.stream.IntStream;

import alviRix.Constantes;

/** A configuration of the laser harp box. */
public record LaserHarpConfiguration(General general, Patch[] patches, PlayList[] playLists) implements Serializable {

	/** The default: 8 NOTE patches, 4 play lists. */
	public LaserHarpConfiguration() {
		this(new General(0), IntStream.rangeClosed(1, 8).mapToObj(i -> new Patch(Constantes.PATCH_TYPE.NOTE, "Patch " + i, new int[0])).toArray(Patch[]::new),
				IntStream.rangeClosed(1, 4).mapToObj(i -> new PlayList("Play list " + i, new int[0])).toArray(PlayList[]::new));
	}

	public General getGeneral() {
		return general;
	}

	public Patch[] getPatches() {
		return patches;
	}

	public PlayList[] getPlayLists() {
		return playLists;
	}
}
