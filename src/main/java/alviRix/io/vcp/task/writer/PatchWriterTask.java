/*
 * Encodes patches the way PatchReaderTask decodes them: type, name and space-separated notes
 * joined by commas, patches by semicolons, as in "NOTE,Patch 1,60 62".
 */
package alviRix.io.vcp.task.writer;

import java.util.Arrays;
import java.util.stream.Collectors;

import alviRix.io.vcp.task.WriterTask;
import alviRix.model.Patch;

/** Writes the patches. */
public class PatchWriterTask extends WriterTask<Patch[]> {

	public PatchWriterTask() {
		super("WP");
	}

	@Override
	protected String encode(Patch[] patches) {
		return Arrays.stream(patches).map(p -> p.getType() + "," + p.getName() + "," + join(p.getNotes())).collect(Collectors.joining(";"));
	}
}
