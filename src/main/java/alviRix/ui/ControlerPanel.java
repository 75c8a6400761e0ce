package alviRix.ui;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JComponent;

import alviRix.ui.components.LhrcPanel;

/** Titled panel showing a view, with the controller that fills it. */
public class ControlerPanel<C> extends LhrcPanel {

	private final C controler;

	public ControlerPanel(String title, C controler, JComponent view) {
		super(260, 300);
		this.controler = controler;
		setLayout(new BorderLayout());
		setBorder(BorderFactory.createTitledBorder(title));
		add(view);
	}

	public C getControler() {
		return controler;
	}
}
