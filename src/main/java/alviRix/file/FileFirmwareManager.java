package alviRix.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import alviRix.Application;
import alviRix.ui.dialog.MessageDialog;

/**
 * Reads a firmware file, chosen in the firmware directory, as packets to send to the device.
 */
public class FileFirmwareManager extends FileManager {

	/** Size of a firmware packet, in bytes */
	public static final int PACKET_SIZE = 64;

	private int nbPacket;

	/**
	 *	Reads a firmware file chosen by the user, cut into packets; null if cancelled or unreadable.
	 */
	public byte[][] readFirmware() {
		Application application = Application.instance;
		File file = chooseFile(application.getFirmwareDirectory(), application::setFirmwareDirectory, false);
		if ( file == null ) {
			return null;
		}
		try {
			byte[] firmware = Files.readAllBytes(file.toPath());
			nbPacket = (firmware.length + PACKET_SIZE - 1) / PACKET_SIZE;
			byte[][] packets = new byte[nbPacket][];
			for ( int i = 0; i < nbPacket; i++ ) {
				packets[i] = Arrays.copyOfRange(firmware, i * PACKET_SIZE, Math.min(firmware.length, (i + 1) * PACKET_SIZE));
			}
			return packets;
		}
		catch (IOException e) {
			MessageDialog.showError("Can't read firmware file " + file.getName() + " !");
			return null;
		}
	}

	public int getNbPacket() {
		return nbPacket;
	}
}
