/*
 * JUnit tests that drive the program's singletons end to end: ini save and load, configuration
 * files and patch import, reading notes from a MIDI file, the update check against a local HTTP
 * server, and serial task lists run against helper processes started with python3. All tests share
 * Application.instance and the main frame, so each works on whatever state earlier tests left.
 * Dialogs that would block are answered by the yes timer, which is started before the call that
 * shows them and stopped after it.
 */
package alviRix.ui.dialog;

import static org.junit.Assert.*;

import java.awt.Window;
import java.io.*;
import java.net.InetSocketAddress;
import java.nio.file.*;
import java.util.*;

import javax.sound.midi.*;
import javax.swing.*;
import javax.swing.Timer;

import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import alviRix.Application;
import alviRix.file.FileConfigurationManager;
import alviRix.io.net.HttpCommunicator;
import alviRix.io.vcp.Transceiver;
import alviRix.io.vcp.task.*;
import alviRix.io.vcp.task.reader.*;
import alviRix.io.vcp.task.writer.*;
import alviRix.model.*;
import alviRix.model.Patch;
import alviRix.tools.VersionComparator;
import alviRix.ui.*;
import alviRix.ui.dialog.notesRecorder.NotesRecorderDialog;
import alviRix.ui.patch.PatchesController;

/** Each feature of the program, through its own classes; the box is a stand-in. */
public class ApplicationTest {

	private final Application application = Application.instance;
	private final MainFrameController controler = MainFrame.instance.getControler();
	private final PatchesController patches = MainFrame.instance.getMainPanel().getPatchesPanel().getControler();
	private final FileConfigurationManager manager = new FileConfigurationManager();
	private final File file = new File("test.lhrc");

	/**
	 * Every 500 ms on the event thread, it answers each showing dialog whose content pane holds a
	 * JOptionPane as its first child, which is how JOptionPane builds its own dialogs. Value 0 is
	 * both OK_OPTION and YES_OPTION. An LhrcDialog uses its option pane as the content pane itself
	 * and so does not match.
	 */
	private final Timer yes = new Timer(500, e -> Arrays.stream(Window.getWindows()).forEach(w -> {
		if ( w instanceof JDialog d && d.isShowing() && d.getContentPane().getComponent(0) instanceof JOptionPane pane ) {
			pane.setValue(0);
		}
	}));

	private void loadIni(String ini) throws IOException {
		// Overwrites lhrc.ini in the working directory before loading it.
		Files.writeString(Path.of("lhrc.ini"), ini);
		application.loadAppParametersFromInitFile();
	}

	@Test
	public void iniLoadedRestoresDirectoriesStartupOptionsOrDefaultsAndGeneralMidiSettings() throws IOException {
		// A canonical parent directory, so it differs from the default that is checked later.
		File directory = new File("..").getCanonicalFile();
		application.setSavesDirectory(directory);
		application.setSelectedMenuStartupOptionsShowStartupWizardCheckBox(false);
		application.saveAppParametersToInitFile();
		// Setting the option to true after saving proves that the false read back comes from the
		// file.
		application.setSelectedMenuStartupOptionsShowStartupWizardCheckBox(true);
		application.loadAppParametersFromInitFile();
		assertEquals(directory, application.getSavesDirectory());
		assertFalse(application.isSelectedMenuStartupOptionsShowStartupWizardCheckBox());

		// An ini with only an empty port key: the saves directory falls back to the working
		// directory and the wizard option to true.
		loadIni("ComPortName=");
		assertEquals(new File("").getAbsoluteFile(), application.getSavesDirectory());
		assertTrue(application.isSelectedMenuStartupOptionsShowStartupWizardCheckBox());

		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Standard output is captured because the selected output device prints each message it
		// receives there.
		System.setOut(new PrintStream(printed));
		loadIni("MidiOutputDeviceName=Stub MIDI Out - prints its messages\nMidiOutputChannelNumber=2\nUseGeneralMidi=True\nGmProgramNumber=5\nGmSustainLevel=9");
		System.setOut(out);
		// Expects two consecutive lines on channel 2, the first carrying program 5 and the second
		// the sustain level 9, in the order the settings are sent.
		assertTrue(printed.toString().contains("command=192 channel=2 data1=5 data2=0\nMIDI out: command=176 channel=2 data1=64 data2=9"));
	}

	@Test
	public void configurationSavedThenOpenedOrImportedRoundTrips() {
		// Every patch gets notes [60] before saving, so patches from the file can be told apart
		// from fresh ones.
		Arrays.stream(patches.getPatches()).forEach(patch -> patch.setNotes(new int[] { 60 }));
		manager.writeConfiguration(controler.getLaserHarpConfiguration(), file);
		// The fresh configuration has empty notes everywhere, as the expected string shows.
		controler.loadNewLaserHarpConfiguration();
		ImportPatchDialog dialog = new ImportPatchDialog();
		// Fills the list from the saved file directly instead of through the file chooser.
		dialog.patchList.setListData(manager.readConfiguration(file).getPatches());
		dialog.patchList.setSelectedIndices(new int[] { 1, 3 });
		dialog.apply();
		// Eight patches; only slots 1 and 3 took the file's [60].
		assertEquals("[[], [60], [], [60], [], [], [], []]", Arrays.toString(Arrays.stream(patches.getPatches()).map(p -> Arrays.toString(p.getNotes())).toArray()));
		controler.loadLaserHarpConfiguration(manager.readConfiguration(file));
		// Loading the whole file restores every patch, down to the last slot, 7.
		assertEquals("[60]", Arrays.toString(patches.getPatches()[7].getNotes()));
	}

	@Test
	public void notesOfAMidiFileGoIntoTheSelectedPatch() throws Exception {
		Sequence sequence = new Sequence(Sequence.PPQ, 24);
		// Three tracks, each with one note-on at tick 0: notes 60, 61 and 62 at velocity 90, which
		// is non-zero and so counted.
		for ( int note = 60; note < 63; note++ ) {
			sequence.createTrack().add(new MidiEvent(new ShortMessage(ShortMessage.NOTE_ON, 0, note, 90), 0));
		}
		// Type 1 keeps the three tracks separate in the file.
		MidiSystem.write(sequence, 1, file);
		NotesRecorderDialog dialog = new NotesRecorderDialog();
		dialog.getControler().setPatchesControler(patches);
		dialog.getControler().readMidiFile(file);
		// The event queue runs tasks in order, so saveNotes runs after the three queued additions
		// and sees all of them.
		SwingUtilities.invokeAndWait(dialog.getControler()::saveNotes);
		assertEquals("[60, 61, 62]", Arrays.toString(patches.getSelectedPatch().getNotes()));
	}

	@Test
	public void updateCheckComparesVersionsAndReadsTheServerOrNull() throws IOException {
		// Version parts compare as numbers: 1.9 and 1.11 count as the latest, while 1.12 is newer.
		assertTrue(VersionComparator.isLastApplicationVersion("1.9") && VersionComparator.isLastApplicationVersion("1.11"));
		assertFalse(VersionComparator.isLastApplicationVersion("1.12"));
		// Port 0 lets the system pick a free port.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			// A length of 0 sends the body chunked, with no length given in advance.
			exchange.sendResponseHeaders(200, 0);
			exchange.getResponseBody().write("1.12 2026-12-01".getBytes());
			exchange.close();
		});
		server.start();
		// Points the update check at the local server.
		System.setProperty("lhrc.update.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
		// The server's text is a version and a date; toString joins them with " of ".
		assertEquals("1.12 of 2026-12-01", HttpCommunicator.getRemoteVersionDate().toString());
		// The timer answers the question and information dialogs the update check shows.
		yes.start();
		// It can't install over the classes folder, says so and goes on.
		MainFrame.instance.getMainMenuBar().getControler().checkLhrcUpdate();
		yes.stop();
		server.stop(0);
		// With the server stopped, the call returns null instead of throwing.
		assertNull(HttpCommunicator.getRemoteVersionDate());
	}

	/**
	 * Static, so the three helper processes start once per class load and keep their state between
	 * tests; each name is the first line its process prints.
	 */
	private static final String normal = device("--version=01.05.05"), old = device("--version=01.04.09"), bootLoader = device("--bootloader");

	private static String device(String option) {
		try {
			Process device = new ProcessBuilder("python3", "../stubs/device.py", option).start();
			// The shutdown hook kills each helper when the JVM exits.
			Runtime.getRuntime().addShutdownHook(new Thread(device::destroy));
			// Only one line is read; the process keeps running afterwards.
			return new BufferedReader(new InputStreamReader(device.getInputStream())).readLine();
		}
		catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private TaskListWorker run(String port, BaseTask... tasks) {
		// The port is set on the shared transceiver before the worker is built.
		Transceiver.instance.setSerialPortName(port);
		TaskListWorker worker = new TaskListWorker();
		Arrays.stream(tasks).forEach(worker::addTask);
		// Calls run on this thread instead of execute, as ProgressDialog does, so the results can
		// be read as soon as it returns.
		worker.run();
		return worker;
	}

	/**
	 * The type parameter ties the parameters' type to the writer task.
	 */
	private static <T> BaseTask writer(WriterTask<T> task, T parameters) {
		task.setParameters(parameters);
		return task;
	}

	@Test
	public void writeThenReadRoundTripsWithARecentFirmware() {
		Patch[] patches = new LaserHarpConfiguration().getPatches();
		// Patch 1 gets notes 60 and 64; the other patches keep the fresh configuration's values.
		patches[1].setNotes(new int[] { 60, 64 });
		PlayList[] playLists = { new PlayList("a", new int[] { 1, 2 }), new PlayList("b", new int[0]) };
		// One session writes the general parameters, the patches and the play lists, then reboots,
		// with no errors expected.
		assertFalse(run(normal, new CopyrightReaderTask(), writer(new GeneralParametersWriterTask(), new General(3)),
				writer(new PatchWriterTask(), patches), writer(new PlayListWriterTask(), playLists), new RebootTask()).hasProcessingErrors());
		// A second session on the same helper reads back everything the first one wrote.
		TaskListWorker worker = run(normal, new CopyrightReaderTask(), new GeneralParametersReaderTask(), new PatchReaderTask(), new PlayListReaderTask());
		assertEquals(3, worker.getTaskDataResult(GeneralParametersReaderTask.class, General.class).midiChannel());
		// Compared through their text, since assertEquals on two arrays only checks identity.
		assertEquals(Arrays.toString(patches), Arrays.toString(worker.getTaskDataResult(PatchReaderTask.class, Patch[].class)));
		assertEquals(Arrays.toString(playLists), Arrays.toString(worker.getTaskDataResult(PlayListReaderTask.class, PlayList[].class)));
		// The older version option must be flagged as old firmware.
		assertTrue(run(old, new CopyrightReaderTask(), new GeneralParametersReaderTask()).isOldFirmwareVersion());
	}

	@Test
	public void firmwareUpdateSendsEveryPacketInBootLoaderModeOnly() {
		for ( String port : List.of(bootLoader, normal) ) {
			CopyrightReaderTask copyright = new CopyrightReaderTask();
			copyright.setBootloader(true);
			FirmwareUpdateWriterTask update = new FirmwareUpdateWriterTask();
			// Three packets of 64 bytes each.
			update.setParameters(new byte[3][64]);
			// port == normal holds only for the very same String from List.of; errors are expected
			// only on the port that is not in boot loader mode.
			assertEquals(port == normal, run(port, copyright, update, new FirmwareEndUpdateReaderTask()).hasProcessingErrors());
		}
	}

	@Test
	public void portSearchFindsAStandIn() {
		yes.start();
		// An empty port name makes the finder search; the timer answers the dialogs it shows.
		assertFalse(run("", new ComPortFinderTask()).hasProcessingErrors());
		yes.stop();
		// The found port must be one of the three helper names.
		assertTrue(List.of(normal, old, bootLoader).contains(Transceiver.instance.getSerialPortName()));
	}
}
