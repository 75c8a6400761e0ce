/*
 * Writes the general parameters as the single Midi channel number, counted from 0, after the WG
 * code.
 */
package alviRix.io.vcp.task.writer;

import alviRix.io.vcp.task.WriterTask;
import alviRix.model.General;

/** Writes the general parameters. */
public class GeneralParametersWriterTask extends WriterTask<General> {

	public GeneralParametersWriterTask() {
		super("WG");
	}

	@Override
	protected String encode(General general) {
		return String.valueOf(general.midiChannel());
	}
}
