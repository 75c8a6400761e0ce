package alviRix.io.vcp.command;

/**
 * Makes the box's commands: a line with a code, then its data after a space. The box answers "OK",
 * then a space and the data asked, or "ER". "C" reads the copyright, "OK <firmware version>
 * <text>", or "OK BL <info>" in boot loader mode. "RG", "RP", "RL" read the general parameters,
 * patches and play lists that "WG", "WP", "WL" write: items split by ";", fields by ",", numbers by
 * spaces. In boot loader mode "F <packet in base64>" sends a firmware packet, "E" ends the update
 * with the number of packets received. "B" reboots the box.
 */
public class CommandFactory {

	public static final CommandFactory instance = new CommandFactory();

	public static final String READ_COPYRIGHT_COMMAND = "C";

	public Command MakeCommand(String commandLine) {
		return new Command(commandLine);
	}
}
