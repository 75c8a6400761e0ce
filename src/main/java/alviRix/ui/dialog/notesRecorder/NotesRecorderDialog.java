package alviRix.ui.dialog.notesRecorder;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

import alviRix.io.midi.MidiPlugIn;
import alviRix.ui.components.LhrcDialog;

/** Records the notes of the selected patch, played on the Midi input device or read from a Midi file. */
public class NotesRecorderDialog extends LhrcDialog {

	private final NotesRecorderController controler = new NotesRecorderController(this);
	final JLabel notesLabel = new JLabel("Play the notes on the Midi input device, or read a Midi file.");

	public NotesRecorderDialog() {
		super("Record notes", JOptionPane.OK_CANCEL_OPTION);
		JButton midiFileButton = new JButton("Read a Midi file...");
		midiFileButton.addActionListener(e -> controler.readMidiFile());
		setMessage(new Object[] { notesLabel, midiFileButton });
		MidiPlugIn.instance.setNotesReceiver(controler);
	}

	public NotesRecorderController getControler() {
		return controler;
	}

	@Override
	protected void apply() {
		controler.saveNotes();
	}

	@Override
	public void dispose() {
		MidiPlugIn.instance.setNotesReceiver(null);
		super.dispose();
	}
}
