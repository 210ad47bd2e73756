/*
 * Applies a cuisine choice from the cuisines dialog to DCCollectionFragment in three steps: apply
 * the selection under the cuisine entry type, update the header, then reset the list.
 */
package asia.diningcity.android.fragments.home;

import asia.diningcity.android.fragments.shared.DCCuisinesDialogFragment;

import app.enums.SearchEntryType;

import java.util.ArrayList;

final class CuisinesSelectedListener implements DCCuisinesDialogFragment.OnCuisinesSelectedListener {
	public final DCCollectionFragment fragment;

	@Override
	public final void onCuisinesSelected(final ArrayList list) {
		DCCollectionFragment.applyFilterSelection(fragment, SearchEntryType.cuisine, list);
		DCCollectionFragment.updateHeader(fragment);
		fragment.resetList();
	}

	public CuisinesSelectedListener(final DCCollectionFragment fragment) {
		this.fragment = fragment;
	}
}
