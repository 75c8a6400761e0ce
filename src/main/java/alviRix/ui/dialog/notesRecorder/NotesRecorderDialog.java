/*
 * Records notes for the selected patch. While open, its controller is registered as the MIDI
 * plug-in's notes receiver, and closing the dialog in any way clears that registration. On OK the
 * recorded notes are saved into the selected patch.
 */
package alviRix.ui.dialog.notesRecorder;

import javax.swing.*;

import alviRix.io.midi.MidiPlugIn;
import alviRix.ui.components.LhrcDialog;

/** Records notes for the selected patch. */
public class NotesRecorderDialog extends LhrcDialog {

	/**
	 * Built in the field initializer with this; the controller only stores the reference.
	 */
	private final NotesRecorderController controler = new NotesRecorderController(this);
	/**
	 * Package-private; the controller puts this button into each message it rebuilds, so it stays
	 * visible.
	 */
	final JButton midiFileButton = new JButton("Read a Midi file...");

	public NotesRecorderDialog() {
		super("Record notes", JOptionPane.OK_CANCEL_OPTION);
		midiFileButton.addActionListener(e -> controler.readMidiFile());
		setMessage(new Object[] { "Play notes on the Midi input device.", midiFileButton });
		// Registered after the message is set, so the first live note replaces a message that
		// already exists.
		MidiPlugIn.instance.setNotesReceiver(controler);
	}

	public NotesRecorderController getControler() {
		return controler;
	}

	@Override
	protected void apply() {
		// LhrcDialog disposes before calling apply, so the receiver is already cleared when the
		// notes are saved.
		controler.saveNotes();
	}

	@Override
	public void dispose() {
		// Clearing the receiver first stops live notes from arriving after the dialog is gone.
		MidiPlugIn.instance.setNotesReceiver(null);
		super.dispose();
	}
}
