package alviRix.io.vcp.command;

/** A command line sent to the laser harp box. */
public record Command(String text) {
}
