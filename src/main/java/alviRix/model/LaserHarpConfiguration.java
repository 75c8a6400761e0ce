package alviRix.model;

import java.io.Serializable;

import alviRix.Constantes;

/** A configuration of the laser harp box: general parameters, patches and play lists. */
public class LaserHarpConfiguration implements Serializable {

	private final General general;
	private final Patch[] patches;
	private final PlayList[] playLists;

	/** The default configuration. */
	public LaserHarpConfiguration() {
		this(new General(0), new Patch[8], new PlayList[4]);
		for ( int i = 0; i < patches.length; i++ ) {
			patches[i] = new Patch(Constantes.PATCH_TYPE.NOTE, "Patch " + (i + 1), new int[0]);
		}
		for ( int i = 0; i < playLists.length; i++ ) {
			playLists[i] = new PlayList("Play list " + (i + 1), new int[0]);
		}
	}

	public LaserHarpConfiguration(General general, Patch[] patches, PlayList[] playLists) {
		this.general = general;
		this.patches = patches;
		this.playLists = playLists;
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
