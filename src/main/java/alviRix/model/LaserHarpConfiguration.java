package alviRix.model;

import java.io.Serializable;

import alviRix.Constantes;

/**
 * A whole configuration of the laser harp box: general parameters, patches and play lists.
 */
public class LaserHarpConfiguration implements Serializable {

	/** Number of patch slots of the box. */
	public static final int NB_PATCHES = 8;

	/** Number of play lists of a new configuration. */
	public static final int NB_PLAY_LISTS = 4;

	private final General general;

	private final Patch[] patches;

	private final PlayList[] playLists;

	/**
	 *	Creates a new default configuration: every patch slot holds an empty NOTE patch.
	 */
	public LaserHarpConfiguration() {
		general = new General(0);
		patches = new Patch[NB_PATCHES];
		for ( int i = 0; i < NB_PATCHES; i++ ) {
			patches[i] = new Patch(Constantes.PATCH_TYPE.NOTE, "Patch " + (i + 1), new int[0]);
		}
		playLists = new PlayList[NB_PLAY_LISTS];
		for ( int i = 0; i < NB_PLAY_LISTS; i++ ) {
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
