/*
 * A label with a fixed preferred width and height, so layouts size it by these numbers rather than
 * by its text.
 */
package alviRix.ui.components;

import java.awt.Dimension;

import javax.swing.JLabel;

/** Label of a given size. */
public class LhrcLabel extends JLabel {

	public LhrcLabel(int width, int height, String text) {
		super(text);
		setPreferredSize(new Dimension(width, height));
	}
}
