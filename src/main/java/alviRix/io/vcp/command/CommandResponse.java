package alviRix.io.vcp.command;

import alviRix.model.*;

/** The answer to a command. */
public record CommandResponse(Command command, String answer) {

	public boolean hasError() {
		return !answer.startsWith("OK");
	}

	/** The data: a Copyright or BootLoaderInfo, or text. */
	public Object getResponse() {
		String data = answer.substring(2).trim();
		if ( !command.text().equals(CommandFactory.READ_COPYRIGHT_COMMAND) ) {
			return data;
		}
		String[] fields = data.split(" ", 2);
		return fields[0].equals("BL") ? new BootLoaderInfo(fields[1]) : new Copyright(fields[0], fields[1]);
	}
}
