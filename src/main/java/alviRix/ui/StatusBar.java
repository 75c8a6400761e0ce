package alviRix.ui;

import java.awt.FlowLayout;

import javax.swing.JLabel;

import alviRix.Constantes;
import alviRix.ui.components.LhrcPanel;

/** Status bar of the main window: the state of the application version. */
public class StatusBar extends LhrcPanel {

	private final JLabel appVersionLabel = new JLabel();

	public StatusBar() {
		super(780, 24);
		setLayout(new FlowLayout(FlowLayout.RIGHT));
		add(appVersionLabel);
	}

	public void setIconAppVersion(Constantes.Enums.AppVersionType appVersionType) {
		appVersionLabel.setIcon(Constantes.ImageRessources.ImgAppVersion);
		appVersionLabel.setToolTipText(appVersionType.name());
	}
}
