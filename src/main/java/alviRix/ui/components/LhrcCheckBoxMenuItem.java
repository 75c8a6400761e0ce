/*
 * A checkbox menu item built from its label and initial checked state, both passed straight to
 * Swing.
 */
package alviRix.ui.components;

import javax.swing.JCheckBoxMenuItem;

/** Check box menu item. */
public class LhrcCheckBoxMenuItem extends JCheckBoxMenuItem {

	public LhrcCheckBoxMenuItem(String text, boolean selected) {
		super(text, selected);
	}
}
