package alviRix.ui;

import java.awt.BorderLayout;

import javax.swing.*;

import alviRix.ui.components.LhrcPanel;

/** Titled panel showing a controller's view. */
public class ControlerPanel<C extends JComponent> extends LhrcPanel {

	private final C controler;

	public ControlerPanel(String title, C controler) {
		super(260, 300);
		this.controler = controler;
		setLayout(new BorderLayout());
		setBorder(BorderFactory.createTitledBorder(title));
		add(new JScrollPane(controler));
	}

	public C getControler() {
		return controler;
	}
}
