/*
 * Lets the user open a configuration file, lists its patches, and on OK copies the selected ones
 * into the patch view of the main window. A patch keeps its position: entry i of the file replaces
 * patch i of the current set, and the others stay as they are.
 */
package alviRix.ui.dialog;

import javax.swing.*;

import alviRix.file.FileConfigurationManager;
import alviRix.model.*;
import alviRix.ui.MainFrame;
import alviRix.ui.components.LhrcDialog;
import alviRix.ui.patch.PatchesController;

/** Imports patches from a configuration file. */
public class ImportPatchDialog extends LhrcDialog {

	/**
	 * Package-private; the test in this package fills it and sets its selection directly.
	 */
	final JList<Patch> patchList = new JList<>();

	public ImportPatchDialog() {
		super("Import patches", JOptionPane.OK_CANCEL_OPTION);
		JButton fileButton = new JButton("Configuration file...");
		fileButton.addActionListener(e -> {
			LaserHarpConfiguration configuration = new FileConfigurationManager().chooseConfiguration();
			// Null means no configuration was chosen or read, and the list keeps what it already
			// shows.
			if ( configuration != null ) {
				patchList.setListData(configuration.getPatches());
				// Repacks so the dialog fits the new list.
				pack();
			}
		});
		setMessage(new Object[] { fileButton, new JScrollPane(patchList) });
	}

	@Override
	protected void apply() {
		PatchesController patchesControler = MainFrame.instance.getMainPanel().getPatchesPanel().getControler();
		// This is the controller's own array, changed in place and then handed back so the view is
		// refreshed.
		Patch[] patches = patchesControler.getPatches();
		// Selecting indices 1 and 3 replaces patches 1 and 3 only, as the test checks.
		for ( int i : patchList.getSelectedIndices() ) {
			patches[i] = patchList.getModel().getElementAt(i);
		}
		patchesControler.updatePatchListModel(patches);
	}
}
