package alviRix.io.midi;

import java.util.ArrayList;
import java.util.List;

import javax.sound.midi.InvalidMidiDataException;
import javax.sound.midi.MidiDevice;
import javax.sound.midi.MidiMessage;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.MidiUnavailableException;
import javax.sound.midi.Receiver;
import javax.sound.midi.Sequencer;
import javax.sound.midi.ShortMessage;

import alviRix.ui.dialog.MessageDialog;

/**
 * Finds and opens the Midi devices, sends General Midi settings to the output device and hands
 * the notes played on the input device to whoever records them.
 */
public class MidiPlugIn implements Receiver {

	public static final MidiPlugIn instance = new MidiPlugIn();

	private final MidiConfiguration midiConfiguration = new MidiConfiguration();

	private final List<MidiInfoDevice> inputMidiInfoDevices = new ArrayList<>();

	private final List<MidiInfoDevice> outputMidiInfoDevices = new ArrayList<>();

	private MidiDevice inputDevice;

	private MidiDevice outputDevice;

	private Receiver outputReceiver;

	/** Receives the notes played on the input device, when set */
	private Receiver notesReceiver;

	public MidiConfiguration getMidiConfiguration() {
		return midiConfiguration;
	}

	public List<MidiInfoDevice> getInputMidiInfoDevices() {
		return inputMidiInfoDevices;
	}

	public List<MidiInfoDevice> getOutputMidiInfoDevices() {
		return outputMidiInfoDevices;
	}

	/**
	 *	Lists the devices present now: inputs have transmitters, outputs have receivers.
	 */
	public void findMidiInfoDevices() {
		inputMidiInfoDevices.clear();
		outputMidiInfoDevices.clear();
		for ( MidiDevice.Info info : MidiSystem.getMidiDeviceInfo() ) {
			try {
				MidiDevice device = MidiSystem.getMidiDevice(info);
				if ( device instanceof Sequencer ) {
					continue;
				}
				if ( device.getMaxTransmitters() != 0 ) {
					inputMidiInfoDevices.add(new MidiInfoDevice(info));
				}
				if ( device.getMaxReceivers() != 0 ) {
					outputMidiInfoDevices.add(new MidiInfoDevice(info));
				}
			}
			catch (MidiUnavailableException e) {
			}
		}
	}

	/**
	 *	Opens the configured input device in place of the previous one.
	 */
	public void initInputMidiDevice(boolean showErrors) {
		inputDevice = openDevice(inputDevice, midiConfiguration.getInputMidiInfoDevice(), true, showErrors);
	}

	/**
	 *	Opens the configured output device in place of the previous one.
	 */
	public void initOutputMidiDevice(boolean showErrors) {
		outputReceiver = null;
		outputDevice = openDevice(outputDevice, midiConfiguration.getOutputMidiInfoDevice(), false, showErrors);
	}

	private MidiDevice openDevice(MidiDevice oldDevice, MidiInfoDevice midiInfoDevice, boolean input, boolean showErrors) {
		if ( oldDevice != null ) {
			oldDevice.close();
		}
		if ( midiInfoDevice == null ) {
			return null;
		}
		try {
			MidiDevice device = MidiSystem.getMidiDevice(midiInfoDevice.getInfo());
			device.open();
			if ( input ) {
				device.getTransmitter().setReceiver(this);
			}
			else {
				outputReceiver = device.getReceiver();
			}
			return device;
		}
		catch (MidiUnavailableException | IllegalArgumentException e) {
			if ( showErrors ) {
				MessageDialog.showError("Can't open Midi device " + midiInfoDevice + " !");
			}
			return null;
		}
	}

	public void sendGeneralMidiProgramChange(int programNumber) {
		sendToOutput(ShortMessage.PROGRAM_CHANGE, programNumber, 0);
	}

	public void sendControlChangeSustain(int sustainLevel) {
		sendToOutput(ShortMessage.CONTROL_CHANGE, 64, sustainLevel);
	}

	private void sendToOutput(int command, int data1, int data2) {
		try {
			if ( outputReceiver != null ) {
				outputReceiver.send(new ShortMessage(command, midiConfiguration.getOutputMidiChannel(), data1, data2), -1);
			}
		}
		catch (InvalidMidiDataException e) {
		}
	}

	/**
	 *	Hands the notes played on the input device to a receiver, or to none.
	 */
	public void setNotesReceiver(Receiver notesReceiver) {
		this.notesReceiver = notesReceiver;
	}

	/**
	 *	Receives a message from the input device.
	 */
	@Override
	public void send(MidiMessage message, long timeStamp) {
		Receiver receiver = notesReceiver;
		if ( receiver != null ) {
			receiver.send(message, timeStamp);
		}
	}

	@Override
	public void close() {
	}
}
