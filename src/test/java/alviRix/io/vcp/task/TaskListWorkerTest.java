package alviRix.io.vcp.task;

import static org.junit.Assert.*;

import java.awt.Window;
import java.io.*;
import java.util.*;

import javax.swing.Timer;

import org.junit.Test;

import alviRix.io.vcp.Transceiver;
import alviRix.io.vcp.task.reader.*;
import alviRix.io.vcp.task.writer.*;
import alviRix.model.*;

/** The tasks against the box stand-in: in normal mode, with an old firmware, in boot loader mode. */
public class TaskListWorkerTest {

	private static final String normal = device("--version=01.05.05"), old = device("--version=01.04.09"), bootLoader = device("--bootloader");

	/** Starts a box stand-in, ended with the tests; returns its port. */
	private static String device(String option) {
		try {
			Process device = new ProcessBuilder("python3", "../stubs/device.py", option).start();
			Runtime.getRuntime().addShutdownHook(new Thread(device::destroy));
			return new BufferedReader(new InputStreamReader(device.getInputStream())).readLine();
		}
		catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	private TaskListWorker run(String port, BaseTask... tasks) {
		Transceiver.instance.setSerialPortName(port);
		TaskListWorker worker = new TaskListWorker();
		Arrays.stream(tasks).forEach(worker::addTask);
		worker.run();
		return worker;
	}

	@Test
	public void writeThenReadRoundTripsTheConfiguration() {
		LaserHarpConfiguration configuration = new LaserHarpConfiguration();
		configuration.getPatches()[1].setNotes(new int[] { 60, 64 });
		configuration.getPlayLists()[0] = new PlayList("a", new int[] { 1, 2 });
		GeneralParametersWriterTask general = new GeneralParametersWriterTask();
		general.setParameters(new General(3));
		PatchWriterTask patches = new PatchWriterTask();
		patches.setParameters(configuration.getPatches());
		PlayListWriterTask playLists = new PlayListWriterTask();
		playLists.setParameters(configuration.getPlayLists());
		assertFalse(run(normal, new CopyrightReaderTask(), general, patches, playLists, new RebootTask()).hasProcessingErrors());

		TaskListWorker worker = run(normal, new CopyrightReaderTask(), new GeneralParametersReaderTask(), new PatchReaderTask(), new PlayListReaderTask());
		assertEquals(3, worker.getTaskDataResult(GeneralParametersReaderTask.class, General.class).getMidiChannel());
		assertEquals(Arrays.toString(configuration.getPatches()), Arrays.toString(worker.getTaskDataResult(PatchReaderTask.class, Patch[].class)));
		assertEquals(Arrays.toString(configuration.getPlayLists()), Arrays.toString(worker.getTaskDataResult(PlayListReaderTask.class, PlayList[].class)));
	}

	@Test
	public void oldFirmwareStopsTheReading() {
		TaskListWorker worker = run(old, new CopyrightReaderTask(), new GeneralParametersReaderTask());
		assertTrue(worker.isOldFirmwareVersion());
		assertNull(worker.getTaskDataResult(GeneralParametersReaderTask.class, General.class));
	}

	@Test
	public void firmwareUpdateSendsEveryPacketInBootLoaderModeOnly() {
		for ( String port : List.of(bootLoader, normal) ) {
			CopyrightReaderTask copyright = new CopyrightReaderTask();
			copyright.setBootloader(true);
			FirmwareUpdateWriterTask update = new FirmwareUpdateWriterTask();
			update.setParameters(new byte[3][64]);
			assertEquals(port == normal, run(port, copyright, update, new FirmwareEndUpdateReaderTask()).hasProcessingErrors());
		}
	}

	@Test
	public void portSearchFindsTheStandIn() {
		new Timer(500, e -> Arrays.stream(Window.getWindows()).forEach(Window::dispose)).start();
		assertFalse(run("", new ComPortFinderTask()).hasProcessingErrors());
		assertTrue(List.of(normal, old, bootLoader).contains(Transceiver.instance.getSerialPortName()));
	}
}
