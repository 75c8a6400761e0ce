package alviRix.ui.patch;

import javax.swing.JList;

import alviRix.model.Patch;

/** Controller of the patches panel: the patches, one of them selected. */
public class PatchesController {

	private final JList<Patch> patchList;
	private Patch[] patches;

	public PatchesController(JList<Patch> patchList) {
		this.patchList = patchList;
	}

	public Patch[] getPatches() {
		return patches;
	}

	public Patch getSelectedPatch() {
		return patchList.getSelectedValue();
	}

	/** Shows the patches, keeping the selected slot (the first at start). */
	public void updatePatchListModel(Patch[] patches) {
		int selectedIndex = Math.max(0, patchList.getSelectedIndex());
		this.patches = patches;
		patchList.setListData(patches);
		patchList.setSelectedIndex(selectedIndex);
	}
}
