/*
 * Lets the user pick a firmware file, reads all of it and cuts it into 64-byte packets, the last
 * one possibly shorter, keeping the count for getNbPacket.
 */
package alviRix.file;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import alviRix.Application;

/** Reads a firmware file as 64 byte packets. */
public class FileFirmwareManager extends FileManager {

	private int nbPacket;

	public byte[][] readFirmware() {
		Application application = Application.instance;
		File file = chooseFile(application.getFirmwareDirectory(), application::setFirmwareDirectory, false);
		try {
			byte[] firmware = Files.readAllBytes(file.toPath());
			// Rounds up: 130 bytes give (130 + 63) / 64 = 3 packets, of 64, 64 and 2 bytes.
			nbPacket = (firmware.length + 63) / 64;
			byte[][] packets = new byte[nbPacket][];
			for ( int i = 0; i < nbPacket; i++ ) {
				packets[i] = Arrays.copyOfRange(firmware, i * 64, Math.min(firmware.length, i * 64 + 64));
			}
			return packets;
		}
		catch (Exception e) {
			// A cancelled chooser gives a null file, whose toPath throws and lands here too, so
			// null means cancel or read failure; nbPacket then keeps its previous value.
			return null;
		}
	}

	public int getNbPacket() {
		return nbPacket;
	}
}
