package alviRix.ui.components;

import java.awt.Dimension;

import javax.swing.JPanel;

/** Panel of a given size. */
public class LhrcPanel extends JPanel {

	public LhrcPanel(int width, int height) {
		setPreferredSize(new Dimension(width, height));
	}
}
