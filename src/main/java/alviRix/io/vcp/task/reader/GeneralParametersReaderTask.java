package alviRix.io.vcp.task.reader;

import alviRix.io.vcp.task.ReaderTask;
import alviRix.model.General;

/** Reads the general parameters. */
public class GeneralParametersReaderTask extends ReaderTask {

	public GeneralParametersReaderTask() {
		super("RG");
	}

	@Override
	protected Object decode(String data) {
		return new General(Integer.parseInt(data));
	}
}
