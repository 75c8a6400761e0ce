package alviRix;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Test;

/** lhrc.ini: save then load, defaults, and the Midi settings it applies. */
public class ApplicationInitManagerTest {

	private final Application application = Application.instance;

	@Test
	public void saveThenLoadRestoresDirectoriesAndStartupOptions() {
		File dir = new File("").getAbsoluteFile().getParentFile();
		application.setSavesDirectory(dir);
		application.setSelectedMenuStartupOptionsShowStartupWizardCheckBox(false);
		application.setSelectedMenuStartupOptionsAutoCheckUpdatesCheckBox(true);
		application.saveAppParametersToInitFile();
		application.setSavesDirectory(new File("/"));
		application.setSelectedMenuStartupOptionsShowStartupWizardCheckBox(true);
		application.setSelectedMenuStartupOptionsAutoCheckUpdatesCheckBox(false);
		application.loadAppParametersFromInitFile();
		assertEquals(dir, application.getSavesDirectory());
		assertFalse(application.isSelectedMenuStartupOptionsShowStartupWizardCheckBox());
		assertTrue(application.isSelectedMenuStartupOptionsAutoCheckUpdatesCheckBox());
	}

	@Test
	public void missingKeysFallBackToDefaults() throws Exception {
		Files.writeString(new File("lhrc.ini").toPath(), "ComPortName=\n");
		application.setSavesDirectory(new File("/"));
		application.setSelectedMenuStartupOptionsShowStartupWizardCheckBox(false);
		application.setSelectedMenuStartupOptionsAutoCheckUpdatesCheckBox(false);
		application.loadAppParametersFromInitFile();
		assertEquals(new File("").getAbsoluteFile(), application.getSavesDirectory());
		assertTrue(application.isSelectedMenuStartupOptionsShowStartupWizardCheckBox());
		assertTrue(application.isSelectedMenuStartupOptionsAutoCheckUpdatesCheckBox());
	}

	@Test
	public void generalMidiSettingsReachTheOutputDevice() throws Exception {
		Files.writeString(new File("lhrc.ini").toPath(), "MidiOutputDeviceName=Stub MIDI Out - prints its messages\n"
				+ "MidiOutputChannelNumber=2\nUseGeneralMidi=True\nGmProgramNumber=5\nGmSustainLevel=100\n");
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		application.loadAppParametersFromInitFile();
		System.setOut(out);
		assertTrue(printed.toString().contains("command=192 channel=2 data1=5 data2=0"));
		assertTrue(printed.toString().contains("command=176 channel=2 data1=64 data2=100"));
	}
}
