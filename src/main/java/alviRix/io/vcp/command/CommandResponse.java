package alviRix.io.vcp.command;

import alviRix.model.*;

/** The answer of the laser harp box to a command. */
public class CommandResponse {

	private final Command command;
	private final String answer;

	public CommandResponse(Command command, String answer) {
		this.command = command;
		this.answer = answer;
	}

	public boolean hasError() {
		return !answer.startsWith("OK");
	}

	/** The data: a Copyright or BootLoaderInfo, or text. */
	public Object getResponse() {
		String data = answer.substring(2).trim();
		if ( !command.getText().equals(CommandFactory.READ_COPYRIGHT_COMMAND) ) {
			return data;
		}
		String[] fields = data.split(" ", 2);
		return fields[0].equals("BL") ? new BootLoaderInfo(fields[1]) : new Copyright(fields[0], fields[1]);
	}
}
