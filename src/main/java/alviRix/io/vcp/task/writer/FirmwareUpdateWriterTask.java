/*
 * Sends each firmware packet as "F" and its base64 text, stopping on a cancel or failed reply,
 * then stores the packets count for FirmwareEndUpdateReaderTask. Progress is packets sent against
 * maxValue: 3 of 12 gives 25.
 */
package alviRix.io.vcp.task.writer;

import java.util.Base64;

import alviRix.io.vcp.task.*;

/** Sends the firmware packets. */
public class FirmwareUpdateWriterTask extends BaseTask {

	private byte[][] packets;
	private int maxValue;

	public FirmwareUpdateWriterTask() {
		// No fixed command; execute builds each line itself.
		super(null);
	}

	public void setParameters(byte[][] packets) {
		this.packets = packets;
	}

	public void setMaxValue(int maxValue) {
		this.maxValue = maxValue;
	}

	@Override
	public boolean execute(TaskListWorker worker) {
		for ( int i = 0; i < packets.length; i++ ) {
			if ( worker.isCancelled() || send("F " + Base64.getEncoder().encodeToString(packets[i])) == null ) {
				return false;
			}
			worker.setProgress(i + 1, maxValue);
		}
		worker.setTaskDataResult(getClass(), packets.length);
		return true;
	}
}
