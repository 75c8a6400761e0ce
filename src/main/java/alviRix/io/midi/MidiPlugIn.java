/*
 * Keeps the shared Midi state: the lists of available devices, the configuration, and the open
 * input and output devices. findMidiInfoDevices fills the lists, the init methods close any
 * previous device and open the one the configuration names, and the senders and setNotesReceiver
 * then act on those open devices. Send and receive failures are swallowed, so they do nothing
 * while no device is open.
 */
package alviRix.io.midi;

import java.util.*;

import javax.sound.midi.*;

import alviRix.ui.dialog.MessageDialog;

/** Opens the Midi devices and sends to them. */
public class MidiPlugIn {

	public static final MidiPlugIn instance = new MidiPlugIn();

	private final MidiConfiguration midiConfiguration = new MidiConfiguration();
	private final List<MidiInfoDevice> inputMidiInfoDevices = new ArrayList<>();
	private final List<MidiInfoDevice> outputMidiInfoDevices = new ArrayList<>();
	private MidiDevice inputDevice;
	private MidiDevice outputDevice;

	public MidiConfiguration getMidiConfiguration() {
		return midiConfiguration;
	}

	public List<MidiInfoDevice> getInputMidiInfoDevices() {
		return inputMidiInfoDevices;
	}

	public List<MidiInfoDevice> getOutputMidiInfoDevices() {
		return outputMidiInfoDevices;
	}

	public void findMidiInfoDevices() {
		inputMidiInfoDevices.clear();
		outputMidiInfoDevices.clear();
		for ( MidiDevice.Info info : MidiSystem.getMidiDeviceInfo() ) {
			try {
				MidiDevice device = MidiSystem.getMidiDevice(info);
				// Sequencers are left out; a device offering transmitters, where -1 means
				// unlimited, is an input, any other an output, and a device that can't be fetched
				// is skipped.
				if ( !(device instanceof Sequencer) ) {
					(device.getMaxTransmitters() != 0 ? inputMidiInfoDevices : outputMidiInfoDevices).add(new MidiInfoDevice(info));
				}
			}
			catch (Exception e) {
			}
		}
	}

	public void initInputMidiDevice(boolean showErrors) {
		inputDevice = openDevice(inputDevice, midiConfiguration.getInputMidiInfoDevice(), showErrors);
	}

	public void initOutputMidiDevice(boolean showErrors) {
		outputDevice = openDevice(outputDevice, midiConfiguration.getOutputMidiInfoDevice(), showErrors);
	}

	/**
	 * The old device is closed even if the new one then fails, leaving the field null; a null
	 * midiInfoDevice makes info() throw, which returns null without a dialog.
	 */
	private MidiDevice openDevice(MidiDevice oldDevice, MidiInfoDevice midiInfoDevice, boolean showErrors) {
		if ( oldDevice != null ) {
			oldDevice.close();
		}
		try {
			MidiDevice device = MidiSystem.getMidiDevice(midiInfoDevice.info());
			device.open();
			return device;
		}
		catch (Exception e) {
			if ( showErrors && midiInfoDevice != null ) {
				MessageDialog.showError("Can't open Midi device " + midiInfoDevice + " !");
			}
			return null;
		}
	}

	public void sendGeneralMidiProgramChange(int programNumber) {
		// A program change carries its number in data1; data2 is unused and sent as 0.
		sendToOutput(ShortMessage.PROGRAM_CHANGE, programNumber, 0);
	}

	public void sendControlChangeSustain(int sustainLevel) {
		// Controller 64 is the General Midi sustain pedal, and sustainLevel is its value, 0 to
		// 127.
		sendToOutput(ShortMessage.CONTROL_CHANGE, 64, sustainLevel);
	}

	private void sendToOutput(int command, int data1, int data2) {
		try {
			// Timestamp -1 asks for immediate delivery; with no open output device the
			// NullPointerException is swallowed below.
			outputDevice.getReceiver().send(new ShortMessage(command, midiConfiguration.getOutputMidiChannel(), data1, data2), -1);
		}
		catch (Exception e) {
		}
	}

	/** Hands the notes played on the input device to a receiver, or to none. */
	public void setNotesReceiver(Receiver notesReceiver) {
		try {
			// Closing every existing transmitter first means only one receiver ever gets the
			// notes; a null receiver leaves the new transmitter open with no receiver.
			inputDevice.getTransmitters().forEach(Transmitter::close);
			inputDevice.getTransmitter().setReceiver(notesReceiver);
		}
		catch (Exception e) {
		}
	}
}
