package alviRix.io.vcp.command;

/**
 * Makes the commands of the laser harp box protocol.
 *
 * A command is one line of ASCII text ending with a new line: its code, then its data after a
 * space. The box answers each command with one line: "OK", then a space and the data asked
 * for, or "ER" on error. "C" reads the copyright: "OK <firmware version> <text>", or
 * "OK BL <info>" in boot loader mode. "RG", "RP" and "RL" read the general parameters, patches and
 * play lists that "WG", "WP" and "WL" write: items split by ";", fields by ",", numbers by spaces.
 * In boot loader mode, "F <packet in base64>" sends a firmware packet and "E" ends the update,
 * answered with the number of packets received. "B" reboots the box.
 */
public class CommandFactory {

	public static final CommandFactory instance = new CommandFactory();

	public static final String READ_COPYRIGHT_COMMAND = "C";

	public static final String READ_GENERAL_COMMAND = "RG";

	public static final String WRITE_GENERAL_COMMAND = "WG";

	public static final String READ_PATCHES_COMMAND = "RP";

	public static final String WRITE_PATCHES_COMMAND = "WP";

	public static final String READ_PLAY_LISTS_COMMAND = "RL";

	public static final String WRITE_PLAY_LISTS_COMMAND = "WL";

	public static final String FIRMWARE_PACKET_COMMAND = "F";

	public static final String END_FIRMWARE_UPDATE_COMMAND = "E";

	public static final String REBOOT_COMMAND = "B";

	/**
	 *	Makes the command of a command line: a code, then its data after a space.
	 */
	public Command MakeCommand(String commandLine) {
		return new Command(commandLine);
	}
}
