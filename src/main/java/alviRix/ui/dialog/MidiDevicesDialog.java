package alviRix.ui.dialog;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

import alviRix.io.midi.MidiConfiguration;
import alviRix.io.midi.MidiInfoDevice;
import alviRix.io.midi.MidiPlugIn;
import alviRix.ui.components.LhrcDialog;

/**
 * Midi settings: input and output devices, output channel and General Midi instrument.
 */
public class MidiDevicesDialog extends LhrcDialog {

	private final MidiPlugIn midiPlugIn = MidiPlugIn.instance;

	private final MidiConfiguration midiConfiguration = midiPlugIn.getMidiConfiguration();

	private final JComboBox<MidiInfoDevice> inputComboBox = new JComboBox<>();

	private final JComboBox<MidiInfoDevice> outputComboBox = new JComboBox<>();

	/** Channels are shown from 1 to 16 */
	private final JSpinner channelSpinner = new JSpinner(new SpinnerNumberModel(midiConfiguration.getOutputMidiChannel() + 1, 1, 16, 1));

	private final JCheckBox generalMidiCheckBox = new JCheckBox("Use General Midi instrument", midiConfiguration.isUseGeneralMidiInstrument());

	private final JSpinner programSpinner = new JSpinner(new SpinnerNumberModel(midiConfiguration.getGeneralMidiProgramNumber(), 0, 127, 1));

	private final JSpinner sustainSpinner = new JSpinner(new SpinnerNumberModel(midiConfiguration.getGeneralMidiSustain(), 0, 127, 1));

	public MidiDevicesDialog() {
		super("Midi settings", JOptionPane.OK_CANCEL_OPTION);
		midiPlugIn.findMidiInfoDevices();
		midiPlugIn.getInputMidiInfoDevices().forEach(inputComboBox::addItem);
		midiPlugIn.getOutputMidiInfoDevices().forEach(outputComboBox::addItem);
		inputComboBox.setSelectedItem(midiConfiguration.getInputMidiInfoDevice());
		outputComboBox.setSelectedItem(midiConfiguration.getOutputMidiInfoDevice());
		setMessage(new Object[] { "Midi input device :", inputComboBox, "Midi output device :", outputComboBox,
				"Output channel :", channelSpinner, generalMidiCheckBox, "Program :", programSpinner, "Sustain :", sustainSpinner });
	}

	@Override
	protected void apply() {
		midiConfiguration.setInputMidiInfoDevice((MidiInfoDevice) inputComboBox.getSelectedItem());
		midiConfiguration.setOutputMidiInfoDevice((MidiInfoDevice) outputComboBox.getSelectedItem());
		midiConfiguration.setOutputMidiChannel((Integer) channelSpinner.getValue() - 1);
		midiPlugIn.initInputMidiDevice(true);
		midiPlugIn.initOutputMidiDevice(true);

		midiConfiguration.setUseGeneralMidiInstrument(generalMidiCheckBox.isSelected());
		midiConfiguration.setGeneralMidiProgramNumber((Integer) programSpinner.getValue());
		midiConfiguration.setGeneralMidiSustain((Integer) sustainSpinner.getValue());
		if ( generalMidiCheckBox.isSelected() ) {
			midiPlugIn.sendGeneralMidiProgramChange(midiConfiguration.getGeneralMidiProgramNumber());
			midiPlugIn.sendControlChangeSustain(midiConfiguration.getGeneralMidiSustain());
			midiConfiguration.notifyObservers();
		}
	}
}
