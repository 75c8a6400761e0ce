// Stand-in Midi devices, registered in META-INF/services: "Stub MIDI In" sends note numbers typed
// on standard input, "Stub MIDI Out" prints what it receives.
import java.io.*;
import java.util.List;
import javax.sound.midi.*;
import javax.sound.midi.spi.MidiDeviceProvider;

public class MidiStubProvider extends MidiDeviceProvider {

	static final List<Dev> DEVICES = List.of(new Dev("Stub MIDI In", true), new Dev("Stub MIDI Out", false));

	public MidiDevice.Info[] getDeviceInfo() {
		return DEVICES.stream().map(Dev::getDeviceInfo).toArray(MidiDevice.Info[]::new);
	}

	public MidiDevice getDevice(MidiDevice.Info info) {
		return DEVICES.stream().filter(device -> device.info == info).findAny().orElseThrow(IllegalArgumentException::new);
	}

	/** An input device, its own transmitter, or an output device, its own receiver. */
	static class Dev implements MidiDevice, Transmitter, Receiver {
		final Info info;
		final boolean input;
		Receiver receiver;
		Thread reader;

		Dev(String name, boolean input) {
			info = new Info(name, "stub", input ? "notes typed on standard input" : "prints its messages", "1") {};
			this.input = input;
		}

		public synchronized void open() {
			if (input && reader == null) {
				reader = new Thread(() -> new BufferedReader(new InputStreamReader(System.in)).lines()
						.flatMap(line -> List.of(line.trim().split("\\s+")).stream()).forEach(this::sendNote));
				reader.setDaemon(true);
				reader.start();
			}
		}

		void sendNote(String word) {
			try {
				receiver.send(new ShortMessage(ShortMessage.NOTE_ON, 0, Integer.parseInt(word), 100), -1);
			} catch (Exception e) {} // not a note number, or no receiver
		}

		/** The output prints each message. */
		public void send(MidiMessage m, long timeStamp) {
			ShortMessage s = (ShortMessage) m;
			System.out.println("MIDI out: command=" + s.getCommand() + " channel=" + s.getChannel() + " data1=" + s.getData1() + " data2=" + s.getData2());
		}

		public Info getDeviceInfo() { return info; }
		public void close() {}
		public boolean isOpen() { return true; }
		public long getMicrosecondPosition() { return -1; }
		public int getMaxReceivers() { return input ? 0 : -1; }
		public int getMaxTransmitters() { return input ? -1 : 0; }
		public List<Receiver> getReceivers() { return List.of(); }
		public List<Transmitter> getTransmitters() { return List.of(this); }
		public Transmitter getTransmitter() { return this; }
		public void setReceiver(Receiver receiver) { this.receiver = receiver; }
		public Receiver getReceiver() { return input ? receiver : this; }
	}
}
