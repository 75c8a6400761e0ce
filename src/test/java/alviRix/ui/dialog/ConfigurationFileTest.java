package alviRix.ui.dialog;

import static org.junit.Assert.*;

import java.io.File;
import java.util.Arrays;

import javax.sound.midi.*;
import javax.swing.SwingUtilities;

import org.junit.Test;

import alviRix.file.FileConfigurationManager;
import alviRix.model.LaserHarpConfiguration;
import alviRix.ui.*;
import alviRix.ui.dialog.notesRecorder.NotesRecorderDialog;
import alviRix.ui.patch.PatchesController;

/** Configuration files, patches import and notes recording, in the main window. */
public class ConfigurationFileTest {

	private final MainFrameController controler = MainFrame.instance.getControler();
	private final PatchesController patches = MainFrame.instance.getMainPanel().getPatchesPanel().getControler();
	private final FileConfigurationManager manager = new FileConfigurationManager();
	private final File file = new File("test.lhrc");

	/** Saves the panels with notes in every patch, then opens the file. */
	private LaserHarpConfiguration saveThenOpen() {
		Arrays.stream(patches.getPatches()).forEach(patch -> patch.setNotes(new int[] { 60 }));
		manager.writeConfiguration(controler.getLaserHarpConfiguration(), file);
		controler.loadNewLaserHarpConfiguration();
		return manager.readConfiguration(file);
	}

	@Test
	public void saveThenOpenRoundTrips() {
		controler.loadLaserHarpConfiguration(saveThenOpen());
		assertEquals("[60]", Arrays.toString(patches.getPatches()[7].getNotes()));
	}

	@Test
	public void importTakesOnlyTheChosenPatches() {
		ImportPatchDialog dialog = new ImportPatchDialog();
		dialog.patchList.setListData(saveThenOpen().getPatches());
		dialog.patchList.setSelectedIndices(new int[] { 1, 3 });
		dialog.apply();
		for ( int i = 0; i < 8; i++ ) {
			assertEquals(i == 1 || i == 3, patches.getPatches()[i].getNotes().length > 0);
		}
	}

	@Test
	public void notesOfAMidiFileGoIntoTheSelectedPatch() throws Exception {
		Sequence sequence = new Sequence(Sequence.PPQ, 24);
		for ( int note = 60; note < 63; note++ ) {
			sequence.createTrack().add(new MidiEvent(new ShortMessage(ShortMessage.NOTE_ON, 0, note, 90), 0));
		}
		MidiSystem.write(sequence, 1, file);
		NotesRecorderDialog dialog = new NotesRecorderDialog();
		dialog.getControler().setPatchesControler(patches);
		dialog.getControler().readMidiFile(file);
		SwingUtilities.invokeAndWait(dialog.getControler()::saveNotes);
		assertEquals("[60, 61, 62]", Arrays.toString(patches.getSelectedPatch().getNotes()));
	}
}
