/*
 * Takes the selection returned by the tag filters dialog and applies it to DCCollectionFragment
 * under the dialog's own entry type, then updates the header and resets the list.
 */
package asia.diningcity.android.fragments.home;

import asia.diningcity.android.fragments.DCTagFiltersDialogFragment;

import app.enums.SearchEntryType;

import java.util.List;

final class TagFiltersResultListener implements DCTagFiltersDialogFragment.FilterSelectionListener {
	public final DCCollectionFragment fragment;

	@Override
	public final void onFiltersSelected(final SearchEntryType searchEntryType, final List list) {
		DCCollectionFragment.applyFilterSelection(fragment, searchEntryType, list);
		DCCollectionFragment.updateHeader(fragment);
		fragment.resetList();
	}

	public TagFiltersResultListener(final DCCollectionFragment fragment) {
		this.fragment = fragment;
	}
}
