package alviRix.ui.dialog;

import javax.swing.*;

import alviRix.file.FileConfigurationManager;
import alviRix.model.*;
import alviRix.ui.MainFrame;
import alviRix.ui.components.LhrcDialog;
import alviRix.ui.patch.PatchesController;

/** Imports the patches chosen in a configuration file into their slots of the current configuration. */
public class ImportPatchDialog extends LhrcDialog {

	final JList<Patch> patchList = new JList<>();

	public ImportPatchDialog() {
		super("Import patches", JOptionPane.OK_CANCEL_OPTION);
		JButton fileButton = new JButton("Choose a configuration file...");
		fileButton.addActionListener(e -> {
			LaserHarpConfiguration configuration = new FileConfigurationManager().chooseConfiguration();
			if ( configuration != null ) {
				patchList.setListData(configuration.getPatches());
				pack();
			}
		});
		setMessage(new Object[] { fileButton, "Patches to import :", new JScrollPane(patchList) });
	}

	@Override
	protected void apply() {
		PatchesController patchesControler = MainFrame.instance.getMainPanel().getPatchesPanel().getControler();
		Patch[] patches = patchesControler.getPatches().clone();
		for ( int i : patchList.getSelectedIndices() ) {
			patches[i] = patchList.getModel().getElementAt(i);
		}
		patchesControler.updatePatchListModel(patches);
	}
}
