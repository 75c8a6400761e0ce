package alviRix.io.vcp.task;

import static org.junit.Assert.*;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;

import javax.swing.Timer;

import org.junit.AfterClass;
import org.junit.Test;

import alviRix.io.vcp.Transceiver;
import alviRix.io.vcp.task.reader.*;
import alviRix.io.vcp.task.writer.*;
import alviRix.model.*;

/** The tasks against the box stand-in: in normal mode, with an old firmware, in boot loader mode. */
public class TaskListWorkerTest {

	private static final List<Process> devices = new java.util.ArrayList<>();
	private static final String normal = start(), old = start("--version", "01.04.09"), bootLoader = start("--bootloader");

	private static String start(String... args) {
		try {
			List<String> command = new java.util.ArrayList<>(List.of("python3", "../stubs/device.py"));
			command.addAll(List.of(args));
			Process device = new ProcessBuilder(command).start();
			devices.add(device);
			return new BufferedReader(new InputStreamReader(device.getInputStream())).readLine();
		}
		catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@AfterClass
	public static void stop() {
		devices.forEach(Process::destroy);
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
		GeneralParametersWriterTask general = new GeneralParametersWriterTask();
		general.setParameters(new General(3));
		PatchWriterTask patches = new PatchWriterTask();
		patches.setParameters(configuration.getPatches());
		PlayListWriterTask playLists = new PlayListWriterTask();
		playLists.setParameters(new PlayList[] { new PlayList("a", new int[] { 1, 2 }), new PlayList("b", new int[0]) });
		assertFalse(run(normal, new CopyrightReaderTask(), general, patches, playLists, new RebootTask()).hasProcessingErrors());

		TaskListWorker worker = run(normal, new CopyrightReaderTask(), new GeneralParametersReaderTask(), new PatchReaderTask(), new PlayListReaderTask());
		assertFalse(worker.hasProcessingErrors());
		assertEquals(3, worker.getTaskDataResult(GeneralParametersReaderTask.class, General.class).getMidiChannel());
		assertEquals(Arrays.toString(configuration.getPatches()), Arrays.toString(worker.getTaskDataResult(PatchReaderTask.class, Patch[].class)));
		assertEquals("[a [1, 2], b []]", Arrays.toString(worker.getTaskDataResult(PlayListReaderTask.class, PlayList[].class)));
	}

	@Test
	public void oldFirmwareStopsTheReading() {
		TaskListWorker worker = run(old, new CopyrightReaderTask(), new GeneralParametersReaderTask());
		assertTrue(worker.isOldFirmwareVersion());
		assertNull(worker.getTaskDataResult(GeneralParametersReaderTask.class, General.class));
	}

	@Test
	public void firmwareUpdateSendsEveryPacketInBootLoaderModeOnly() {
		for ( String port : new String[] { bootLoader, normal } ) {
			CopyrightReaderTask copyright = new CopyrightReaderTask();
			copyright.setBootloader(true);
			FirmwareUpdateWriterTask update = new FirmwareUpdateWriterTask();
			update.setParameters(new byte[3][64]);
			TaskListWorker worker = run(port, copyright, update, new FirmwareEndUpdateReaderTask());
			assertEquals(port == bootLoader, worker.isBootLoaderMode());
			assertEquals(port == normal, worker.hasProcessingErrors());
		}
	}

	@Test
	public void portSearchFindsTheStandIn() {
		new Timer(500, e -> Arrays.stream(java.awt.Window.getWindows()).forEach(java.awt.Window::dispose)).start();
		assertFalse(run("", new ComPortFinderTask()).hasProcessingErrors());
		assertTrue(List.of(normal, old, bootLoader).contains(Transceiver.instance.getSerialPortName()));
	}
}
