/*
 * Decodes play lists: items split on semicolons, each into a name and its space-separated patch
 * numbers, an empty numbers field giving an empty array.
 */
package alviRix.io.vcp.task.reader;

import java.util.Arrays;

import alviRix.io.vcp.task.BaseTask;
import alviRix.model.PlayList;

/** Reads the play lists. */
public class PlayListReaderTask extends BaseTask {

	public PlayListReaderTask() {
		super("RL");
	}

	@Override
	protected Object decode(String data) {
		return Arrays.stream(data.split(";")).map(item -> item.split(",", -1))
				.map(f -> new PlayList(f[0], parseNumbers(f[1]))).toArray(PlayList[]::new);
	}
}
