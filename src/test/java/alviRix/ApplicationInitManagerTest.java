package alviRix;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;

import org.junit.Test;

/** lhrc.ini: saved then loaded, its defaults, and the Midi settings it applies. */
public class ApplicationInitManagerTest {

	private final Application application = Application.instance;

	private void load(String ini) throws IOException {
		Files.writeString(Path.of("lhrc.ini"), ini);
		application.loadAppParametersFromInitFile();
	}

	@Test
	public void saveThenLoadRestoresDirectoriesAndStartupOptionsOrTheirDefaults() throws IOException {
		File directory = new File("..").getCanonicalFile();
		application.setSavesDirectory(directory);
		application.setSelectedMenuStartupOptionsShowStartupWizardCheckBox(false);
		application.saveAppParametersToInitFile();
		application.setSelectedMenuStartupOptionsShowStartupWizardCheckBox(true);
		application.loadAppParametersFromInitFile();
		assertEquals(directory, application.getSavesDirectory());
		assertFalse(application.isSelectedMenuStartupOptionsShowStartupWizardCheckBox());

		load("ComPortName=");
		assertEquals(new File("").getAbsoluteFile(), application.getSavesDirectory());
		assertTrue(application.isSelectedMenuStartupOptionsShowStartupWizardCheckBox());
	}

	@Test
	public void generalMidiSettingsReachTheOutputDevice() throws IOException {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		load("MidiOutputDeviceName=Stub MIDI Out - prints its messages\nMidiOutputChannelNumber=2\nUseGeneralMidi=True\nGmProgramNumber=5\nGmSustainLevel=9");
		System.setOut(out);
		assertTrue(printed.toString().contains("command=192 channel=2 data1=5 data2=0\nMIDI out: command=176 channel=2 data1=64 data2=9"));
	}
}
