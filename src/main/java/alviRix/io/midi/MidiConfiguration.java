/*
 * Holds the user's Midi choices: the input and output devices, the output channel counted from 0,
 * and the General Midi program and sustain settings. MidiPlugIn owns one instance and reads the
 * devices when opening them and the channel when building each message. Its setters only store the
 * value.
 */
package alviRix.io.midi;

import java.util.Observable;

/** The Midi settings; channels start at 0. */
public class MidiConfiguration extends Observable {

	/**
	 * Null until chosen; MidiPlugIn.initInputMidiDevice opens the device this names.
	 */
	private MidiInfoDevice inputMidiInfoDevice;
	/**
	 * Null until chosen; MidiPlugIn.initOutputMidiDevice opens the device this names.
	 */
	private MidiInfoDevice outputMidiInfoDevice;
	/**
	 * Passed unchanged to ShortMessage, which accepts 0 to 15; any other value makes the message
	 * fail, and MidiPlugIn then drops it.
	 */
	private int outputMidiChannel;
	private boolean useGeneralMidiInstrument;
	private int generalMidiProgramNumber;
	private int generalMidiSustain;

	public MidiInfoDevice getInputMidiInfoDevice() {
		return inputMidiInfoDevice;
	}

	public void setInputMidiInfoDevice(MidiInfoDevice inputMidiInfoDevice) {
		this.inputMidiInfoDevice = inputMidiInfoDevice;
	}

	public MidiInfoDevice getOutputMidiInfoDevice() {
		return outputMidiInfoDevice;
	}

	public void setOutputMidiInfoDevice(MidiInfoDevice outputMidiInfoDevice) {
		this.outputMidiInfoDevice = outputMidiInfoDevice;
	}

	public int getOutputMidiChannel() {
		return outputMidiChannel;
	}

	public void setOutputMidiChannel(int outputMidiChannel) {
		this.outputMidiChannel = outputMidiChannel;
	}

	public boolean isUseGeneralMidiInstrument() {
		return useGeneralMidiInstrument;
	}

	public void setUseGeneralMidiInstrument(boolean useGeneralMidiInstrument) {
		this.useGeneralMidiInstrument = useGeneralMidiInstrument;
	}

	public int getGeneralMidiProgramNumber() {
		return generalMidiProgramNumber;
	}

	public void setGeneralMidiProgramNumber(int generalMidiProgramNumber) {
		this.generalMidiProgramNumber = generalMidiProgramNumber;
	}

	public int getGeneralMidiSustain() {
		return generalMidiSustain;
	}

	public void setGeneralMidiSustain(int generalMidiSustain) {
		this.generalMidiSustain = generalMidiSustain;
	}
}
