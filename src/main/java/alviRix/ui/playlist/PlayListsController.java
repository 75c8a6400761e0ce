/*
 * A list view of the play lists that keeps the array it shows; unlike the patch view, an update
 * does not restore the selection.
 */
package alviRix.ui.playlist;

import javax.swing.JList;

import alviRix.model.PlayList;

/** Shows the play lists. */
public class PlayListsController extends JList<PlayList> {

	/**
	 * Null until the first update.
	 */
	private PlayList[] playLists;

	public PlayList[] getPlayLists() {
		return playLists;
	}

	public void updatePlayListModel(PlayList[] playLists) {
		this.playLists = playLists;
		setListData(playLists);
	}
}
