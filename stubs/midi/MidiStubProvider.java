// Stand-in for MIDI hardware: a javax.sound.midi.spi.MidiDeviceProvider registered by
// META-INF/services, so the program can be run and tested on a machine without MIDI devices.
import java.io.*;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.sound.midi.*;

/** Offers a stub MIDI input and a stub MIDI output. */
public class MidiStubProvider extends javax.sound.midi.spi.MidiDeviceProvider {
	/** Device info with an accessible constructor. */
	static class StubInfo extends MidiDevice.Info {
		StubInfo(String name, String desc) { super(name, "stub", desc, "1"); }
	}

	static final StubInfo IN_INFO = new StubInfo("Stub MIDI In", "Notes typed on standard input");
	static final StubInfo OUT_INFO = new StubInfo("Stub MIDI Out", "Prints the MIDI messages it receives");
	static final MidiDevice IN = new In(), OUT = new Out();

	public MidiStubProvider() {}
	public MidiDevice.Info[] getDeviceInfo() { return new MidiDevice.Info[] { IN_INFO, OUT_INFO }; }

	public MidiDevice getDevice(MidiDevice.Info info) {
		if (info == IN_INFO) return IN;
		if (info == OUT_INFO) return OUT;
		throw new IllegalArgumentException();
	}

	/** Members shared by both devices; by default no receivers, no transmitters. */
	static class Dev implements MidiDevice {
		final StubInfo info;
		boolean open;
		Dev(StubInfo info) { this.info = info; }
		public MidiDevice.Info getDeviceInfo() { return info; }
		public void open() { open = true; }
		public void close() { open = false; }
		public boolean isOpen() { return open; }
		public long getMicrosecondPosition() { return -1; }
		public int getMaxReceivers() { return 0; }
		public int getMaxTransmitters() { return 0; }
		public Receiver getReceiver() throws MidiUnavailableException { throw new MidiUnavailableException(); }
		public Transmitter getTransmitter() throws MidiUnavailableException { throw new MidiUnavailableException(); }
		public List<Receiver> getReceivers() { return List.of(); }
		public List<Transmitter> getTransmitters() { return List.of(); }
	}

	/** Input device: sends NOTE_ON for each note number read from stdin. */
	static class In extends Dev {
		final List<Transmitter> transmitters = new CopyOnWriteArrayList<>();
		Thread reader;
		In() { super(IN_INFO); }
		public int getMaxTransmitters() { return -1; }
		public List<Transmitter> getTransmitters() { return transmitters; }

		public synchronized void open() {
			open = true;
			if (reader != null) return; // only the first open starts the reader
			reader = new Thread(() -> new BufferedReader(new InputStreamReader(System.in)).lines()
					.forEach(line -> { for (String w : line.split("\\s+")) send(w); }));
			reader.setDaemon(true);
			reader.start();
		}

		public Transmitter getTransmitter() {
			Transmitter t = new Transmitter() {
				volatile Receiver r;
				public void setReceiver(Receiver r) { this.r = r; }
				public Receiver getReceiver() { return r; }
				public void close() { transmitters.remove(this); }
			};
			transmitters.add(t);
			return t;
		}

		void send(String word) {
			try { // ShortMessage rejects notes outside 0..127
				var m = new ShortMessage(ShortMessage.NOTE_ON, 0, Integer.parseInt(word), 100);
				for (var t : transmitters) if (t.getReceiver() != null) t.getReceiver().send(m, -1);
			} catch (NumberFormatException | InvalidMidiDataException e) {} // not a note
		}
	}

	/** Output device: prints each message it receives. */
	static class Out extends Dev {
		Out() { super(OUT_INFO); }
		public int getMaxReceivers() { return -1; }
		public Receiver getReceiver() {
			return new Receiver() {
				public void send(MidiMessage m, long time) {
					System.out.println(m instanceof ShortMessage s ? "MIDI out: command=" + s.getCommand()
							+ " channel=" + s.getChannel() + " data1=" + s.getData1() + " data2=" + s.getData2()
							: "MIDI out: status=" + m.getStatus());
					System.out.flush();
				}
				public void close() {}
			};
		}
	}
}
