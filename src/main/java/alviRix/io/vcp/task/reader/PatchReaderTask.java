/*
 * Decodes patches: items split on semicolons, each into type, name and notes; limit -1 keeps an
 * empty last field, so a patch without notes gets an empty array.
 */
package alviRix.io.vcp.task.reader;

import java.util.Arrays;

import alviRix.Constantes;
import alviRix.io.vcp.task.BaseTask;
import alviRix.model.Patch;

/** Reads the patches. */
public class PatchReaderTask extends BaseTask {

	public PatchReaderTask() {
		super("RP");
	}

	@Override
	protected Object decode(String data) {
		return Arrays.stream(data.split(";")).map(item -> item.split(",", -1))
				.map(f -> new Patch(Constantes.PATCH_TYPE.valueOf(f[0]), f[1], parseNumbers(f[2]))).toArray(Patch[]::new);
	}
}
