/*
 * A list view of the patches that also keeps the array it shows. Other code reads that array,
 * edits it in place and hands it back to updatePatchListModel.
 */
package alviRix.ui.patch;

import javax.swing.JList;

import alviRix.model.Patch;

/** Shows the patches. */
public class PatchesController extends JList<Patch> {

	private Patch[] patches;

	public Patch[] getPatches() {
		// Returns the shown array itself, not a copy; it is null before the first update.
		return patches;
	}

	public Patch getSelectedPatch() {
		return getSelectedValue();
	}

	/** Shows the patches, keeping the selected slot. */
	public void updatePatchListModel(Patch[] patches) {
		// No selection (-1) becomes 0, so after an update the first patch is selected; index 3
		// stays 3. JList ignores an index past the new list's end.
		int selectedIndex = Math.max(0, getSelectedIndex());
		this.patches = patches;
		setListData(patches);
		setSelectedIndex(selectedIndex);
	}
}
