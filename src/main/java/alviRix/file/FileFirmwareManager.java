package alviRix.file;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import alviRix.Application;
import alviRix.ui.dialog.MessageDialog;

/** Reads a firmware file, chosen in the firmware directory, cut into 64 byte packets. */
public class FileFirmwareManager extends FileManager {

	private int nbPacket;

	public byte[][] readFirmware() {
		Application application = Application.instance;
		File file = chooseFile(application.getFirmwareDirectory(), application::setFirmwareDirectory, false);
		try {
			byte[] firmware = Files.readAllBytes(file.toPath());
			nbPacket = (firmware.length + 63) / 64;
			byte[][] packets = new byte[nbPacket][];
			for ( int i = 0; i < nbPacket; i++ ) {
				packets[i] = Arrays.copyOfRange(firmware, i * 64, Math.min(firmware.length, i * 64 + 64));
			}
			return packets;
		}
		catch (Exception e) {
			if ( file != null ) {
				MessageDialog.showError("Can't read " + file.getName() + " !");
			}
			return null;
		}
	}

	public int getNbPacket() {
		return nbPacket;
	}
}
