package alviRix.ui;

import java.awt.Component;

import javax.swing.JMenuBar;

/** Base of the controllers of a component. */
public class BaseController {

	private final Component component;

	public BaseController(Component component) {
		this.component = component;
	}

	public JMenuBar getMenuBar() {
		return (JMenuBar) component;
	}
}
