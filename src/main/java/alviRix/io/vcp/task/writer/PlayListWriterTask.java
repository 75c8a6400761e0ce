package alviRix.io.vcp.task.writer;

import java.util.Arrays;
import java.util.stream.Collectors;

import alviRix.io.vcp.task.WriterTask;
import alviRix.model.PlayList;

/** Writes the play lists: name and patch numbers of each. */
public class PlayListWriterTask extends WriterTask<PlayList[]> {

	public PlayListWriterTask() {
		super("WL");
	}

	@Override
	protected String encode(PlayList[] playLists) {
		return Arrays.stream(playLists).map(p -> p.getName() + "," + join(p.getPatchNumbers())).collect(Collectors.joining(";"));
	}
}
