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

/** Midi settings: input and output devices, output channel and General Midi instrument. */
public class MidiDevicesDialog extends LhrcDialog {

	private final MidiPlugIn midiPlugIn = MidiPlugIn.instance;
	private final MidiConfiguration configuration = midiPlugIn.getMidiConfiguration();
	private final JComboBox<Object> inputComboBox;
	private final JComboBox<Object> outputComboBox;
	private final JSpinner channelSpinner = new JSpinner(new SpinnerNumberModel(configuration.getOutputMidiChannel() + 1, 1, 16, 1));
	private final JCheckBox generalMidiCheckBox = new JCheckBox("Use General Midi instrument", configuration.isUseGeneralMidiInstrument());
	private final JSpinner programSpinner = new JSpinner(new SpinnerNumberModel(configuration.getGeneralMidiProgramNumber(), 0, 127, 1));
	private final JSpinner sustainSpinner = new JSpinner(new SpinnerNumberModel(configuration.getGeneralMidiSustain(), 0, 127, 1));

	public MidiDevicesDialog() {
		super("Midi settings", JOptionPane.OK_CANCEL_OPTION);
		midiPlugIn.findMidiInfoDevices();
		inputComboBox = new JComboBox<>(midiPlugIn.getInputMidiInfoDevices().toArray());
		outputComboBox = new JComboBox<>(midiPlugIn.getOutputMidiInfoDevices().toArray());
		inputComboBox.setSelectedItem(configuration.getInputMidiInfoDevice());
		outputComboBox.setSelectedItem(configuration.getOutputMidiInfoDevice());
		setMessage(new Object[] { "Midi input device :", inputComboBox, "Midi output device :", outputComboBox,
				"Output channel :", channelSpinner, generalMidiCheckBox, "Program :", programSpinner, "Sustain :", sustainSpinner });
	}

	/** Applies the settings as lhrc.ini's are at start. */
	@Override
	protected void apply() {
		configuration.setInputMidiInfoDevice((MidiInfoDevice) inputComboBox.getSelectedItem());
		configuration.setOutputMidiInfoDevice((MidiInfoDevice) outputComboBox.getSelectedItem());
		configuration.setOutputMidiChannel((Integer) channelSpinner.getValue() - 1);
		midiPlugIn.initInputMidiDevice(true);
		midiPlugIn.initOutputMidiDevice(true);
		configuration.setUseGeneralMidiInstrument(generalMidiCheckBox.isSelected());
		configuration.setGeneralMidiProgramNumber((Integer) programSpinner.getValue());
		configuration.setGeneralMidiSustain((Integer) sustainSpinner.getValue());
		if ( generalMidiCheckBox.isSelected() ) {
			midiPlugIn.sendGeneralMidiProgramChange(configuration.getGeneralMidiProgramNumber());
			midiPlugIn.sendControlChangeSustain(configuration.getGeneralMidiSustain());
			configuration.notifyObservers();
		}
	}
}
