package alviRix.ui.playlist;

import javax.swing.JList;

import alviRix.model.PlayList;

/** Controller of the play lists panel. */
public class PlayListsController {

	private final JList<PlayList> playList;
	private PlayList[] playLists;

	public PlayListsController(JList<PlayList> playList) {
		this.playList = playList;
	}

	public PlayList[] getPlayLists() {
		return playLists;
	}

	public void updatePlayListModel(PlayList[] playLists) {
		this.playLists = playLists;
		playList.setListData(playLists);
	}
}
