/*
 * Decodes the general data, a single Midi channel number, into a General; a non-numeric answer
 * throws and fails the whole task list.
 */
package alviRix.io.vcp.task.reader;

import alviRix.io.vcp.task.BaseTask;
import alviRix.model.General;

/** Reads the general parameters. */
public class GeneralParametersReaderTask extends BaseTask {

	public GeneralParametersReaderTask() {
		super("RG");
	}

	@Override
	protected Object decode(String data) {
		return new General(Integer.parseInt(data));
	}
}
