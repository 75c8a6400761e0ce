/*
 * Encodes play lists the way PlayListReaderTask decodes them: name and space-separated patch
 * numbers joined by a comma, lists by semicolons, as in "Play list 1,1 2;Play list 2,".
 */
package alviRix.io.vcp.task.writer;

import java.util.Arrays;
import java.util.stream.Collectors;

import alviRix.io.vcp.task.WriterTask;
import alviRix.model.PlayList;

/** Writes the play lists. */
public class PlayListWriterTask extends WriterTask<PlayList[]> {

	public PlayListWriterTask() {
		super("WL");
	}

	@Override
	protected String encode(PlayList[] playLists) {
		return Arrays.stream(playLists).map(p -> p.name() + "," + join(p.patchNumbers())).collect(Collectors.joining(";"));
	}
}
