package alviRix.io.vcp.command;

/** A command line sent to the laser harp box. */
public class Command {

	private final String text;

	public Command(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}
}
