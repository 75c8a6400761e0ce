package alviRix.ui;

import javax.swing.JLabel;

import alviRix.Constantes;

/** Status bar of the main window: the state of the application version. */
public class StatusBar extends JLabel {

	public StatusBar() {
		super(" ", RIGHT);
	}

	public void setIconAppVersion(Constantes.Enums.AppVersionType appVersionType) {
		setIcon(Constantes.ImageRessources.ImgAppVersion);
		setToolTipText(appVersionType.name());
	}
}
