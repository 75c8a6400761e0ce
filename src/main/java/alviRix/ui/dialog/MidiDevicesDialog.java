/*
 * Edits the shared MIDI configuration: input and output devices, the output channel, and a General
 * MIDI program and sustain level. The fields are filled from the configuration when the dialog is
 * built. On OK the values are written back and both devices are set up again. When General MIDI is
 * checked, the program change and the sustain are also sent at once and the configuration's
 * observers are notified.
 */
package alviRix.ui.dialog;

import javax.swing.*;

import alviRix.io.midi.*;
import alviRix.ui.components.LhrcDialog;

/** The Midi settings. */
public class MidiDevicesDialog extends LhrcDialog {

	/**
	 * Field initializers run in source order right after the super call, so midiPlugIn must come
	 * before configuration, and configuration before the spinners that read it.
	 */
	private final MidiPlugIn midiPlugIn = MidiPlugIn.instance;
	private final MidiConfiguration configuration = midiPlugIn.getMidiConfiguration();
	private final JComboBox<Object> inputComboBox;
	private final JComboBox<Object> outputComboBox;
	/**
	 * The spinner shows channels 1 to 16 while the configuration stores 0 to 15, so a stored 0
	 * shows as 1.
	 */
	private final JSpinner channelSpinner = spinner(configuration.getOutputMidiChannel() + 1, 1, 16);
	private final JCheckBox generalMidiCheckBox = new JCheckBox("Use General Midi instrument", configuration.isUseGeneralMidiInstrument());
	/**
	 * Both spinners span 0 to 127; SpinnerNumberModel throws IllegalArgumentException if the
	 * stored value lies outside its range.
	 */
	private final JSpinner programSpinner = spinner(configuration.getGeneralMidiProgramNumber(), 0, 127);
	private final JSpinner sustainSpinner = spinner(configuration.getGeneralMidiSustain(), 0, 127);

	public MidiDevicesDialog() {
		super("Midi settings", JOptionPane.OK_CANCEL_OPTION);
		// The device lists are refreshed before the combo boxes are built, so they show the
		// devices present now.
		midiPlugIn.findMidiInfoDevices();
		inputComboBox = new JComboBox<>(midiPlugIn.getInputMidiInfoDevices().toArray());
		outputComboBox = new JComboBox<>(midiPlugIn.getOutputMidiInfoDevices().toArray());
		// The saved device is matched by equals; if it is not listed, the first entry stays
		// selected.
		inputComboBox.setSelectedItem(configuration.getInputMidiInfoDevice());
		outputComboBox.setSelectedItem(configuration.getOutputMidiInfoDevice());
		setMessage(new Object[] { "Input device :", inputComboBox, "Output device :", outputComboBox, "Output channel :", channelSpinner,
				generalMidiCheckBox, "Program :", programSpinner, "Sustain :", sustainSpinner });
	}

	private static JSpinner spinner(int value, int minimum, int maximum) {
		return new JSpinner(new SpinnerNumberModel(value, minimum, maximum, 1));
	}

	@Override
	protected void apply() {
		// The selection is null when no device was found.
		configuration.setInputMidiInfoDevice((MidiInfoDevice) inputComboBox.getSelectedItem());
		configuration.setOutputMidiInfoDevice((MidiInfoDevice) outputComboBox.getSelectedItem());
		// Converts back to the stored range: a shown channel 10 is stored as 9.
		configuration.setOutputMidiChannel((Integer) channelSpinner.getValue() - 1);
		// The devices are set up after the new devices and channel are stored, so they use the new
		// values.
		midiPlugIn.initInputMidiDevice(true);
		midiPlugIn.initOutputMidiDevice(true);
		// The General MIDI values are stored whether or not the box is checked; they are sent only
		// when it is checked.
		configuration.setUseGeneralMidiInstrument(generalMidiCheckBox.isSelected());
		configuration.setGeneralMidiProgramNumber((Integer) programSpinner.getValue());
		configuration.setGeneralMidiSustain((Integer) sustainSpinner.getValue());
		if ( generalMidiCheckBox.isSelected() ) {
			// The program change goes out before the sustain, the order the ini test expects in
			// the printed output.
			midiPlugIn.sendGeneralMidiProgramChange(configuration.getGeneralMidiProgramNumber());
			midiPlugIn.sendControlChangeSustain(configuration.getGeneralMidiSustain());
			// Observers are notified only in this branch.
			configuration.notifyObservers();
		}
	}
}
