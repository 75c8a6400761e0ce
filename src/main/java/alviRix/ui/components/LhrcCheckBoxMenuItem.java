package alviRix.ui.components;

import javax.swing.JCheckBoxMenuItem;

/** Check box menu item of the application. */
public class LhrcCheckBoxMenuItem extends JCheckBoxMenuItem {

	public LhrcCheckBoxMenuItem(String text, boolean selected) {
		super(text, selected);
	}
}
