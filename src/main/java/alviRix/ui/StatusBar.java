/*
 * A right-aligned label at the foot of the main window that shows one icon, with the application's
 * version state as its tooltip.
 */
package alviRix.ui;

import javax.swing.*;

import alviRix.Constantes;

/** Status bar: the version state. */
public class StatusBar extends JLabel {

	public StatusBar() {
		// A single space rather than empty text keeps the label at text height before any icon is
		// set.
		super(" ", RIGHT);
	}

	public void setIconAppVersion(Constantes.Enums.AppVersionType appVersionType) {
		// The icon is always the first image of the list whatever the type; only the tooltip shows
		// the type's name.
		setIcon(new ImageIcon(Constantes.ImageRessources.iconImageList.get(0)));
		setToolTipText(appVersionType.name());
	}
}
