/*
 * Collects note numbers for the selected patch, either live as a MIDI receiver or from the events
 * of a MIDI file, and shows the list so far in the dialog. Both ways go through send, which hands
 * each note-on to the Swing event thread. saveNotes then writes the list into the selected patch
 * and refreshes the patch view. setPatchesControler must be called before saveNotes.
 */
package alviRix.ui.dialog.notesRecorder;

import java.io.File;
import java.util.*;

import javax.sound.midi.*;
import javax.swing.SwingUtilities;

import alviRix.Application;
import alviRix.file.FileManager;
import alviRix.ui.dialog.MessageDialog;
import alviRix.ui.patch.PatchesController;

/** Controller of the notes recorder. */
public class NotesRecorderController implements Receiver {

	private final NotesRecorderDialog dialog;
	/**
	 * Notes are appended on the event thread, in the order the messages arrive.
	 */
	private final List<Integer> notes = new ArrayList<>();
	private PatchesController patchesControler;

	public NotesRecorderController(NotesRecorderDialog dialog) {
		this.dialog = dialog;
	}

	public void setPatchesControler(PatchesController patchesControler) {
		this.patchesControler = patchesControler;
	}

	@Override
	public void send(MidiMessage message, long timeStamp) {
		// getCommand ignores the channel; a note-on with velocity 0 acts as a note-off in MIDI and
		// is skipped. For example, note 60 at velocity 90 adds 60, and at velocity 0 adds nothing.
		if ( message instanceof ShortMessage m && m.getCommand() == ShortMessage.NOTE_ON && m.getData2() > 0 ) {
			// Live messages can come from a MIDI thread, so the list and the dialog are only
			// changed through invokeLater.
			SwingUtilities.invokeLater(() -> {
				notes.add(m.getData1());
				// The whole message is rebuilt each time, for example "Notes : [60, 61]", and
				// setMessage repacks the dialog.
				dialog.setMessage(new Object[] { "Notes : " + notes, dialog.midiFileButton });
			});
		}
	}

	@Override
	public void close() {
	}

	public void readMidiFile() {
		Application application = Application.instance;
		// The chooser starts in the last MIDI directory and saves a new one through the setter; it
		// returns null when cancelled.
		File file = new FileManager().chooseFile(application.getMidiFileDirectory(), application::setMidiFileDirectory, false);
		if ( file != null ) {
			readMidiFile(file);
		}
	}

	public void readMidiFile(File file) {
		try {
			// The sequence is parsed before the list is cleared, so a file that cannot be read
			// leaves the earlier notes in place.
			Track[] tracks = MidiSystem.getSequence(file).getTracks();
			notes.clear();
			// Tracks are read one after another, so notes of different tracks are not merged by
			// time: all of track 1, then all of track 2.
			for ( Track track : tracks ) {
				for ( int i = 0; i < track.size(); i++ ) {
					// -1 is the usual timestamp for "unknown". Meta events such as end-of-track
					// are not ShortMessages and are dropped by send.
					send(track.get(i).getMessage(), -1);
				}
			}
		}
		catch (Exception e) {
			// Any failure, including a missing file or a bad format, gives a single error naming
			// the file.
			MessageDialog.showError("Can't read " + file.getName() + " !");
		}
	}

	public void saveNotes() {
		// The list is copied into an int array; an empty list gives an empty array. The patch is
		// changed in place, and the same array is then passed back to refresh the view.
		patchesControler.getSelectedPatch().setNotes(notes.stream().mapToInt(Integer::intValue).toArray());
		patchesControler.updatePatchListModel(patchesControler.getPatches());
	}
}
