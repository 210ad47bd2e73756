/*
 * Applies sorting, seats and date choices from the collection filter dialog to
 * DCCollectionFragment. Each handler first returns when the choice equals the current one. It then
 * stores the choice, marks the matching option model selected and the rest unselected, updates the
 * header and resets the list. Seats and date also go through applyFilterSelection, but sorting
 * does not.
 */
package asia.diningcity.android.fragments.home;

import asia.diningcity.android.model.DCFilterBaseModel;
import asia.diningcity.android.model.DCSortModel;

import app.enums.SearchEntryType;

import java.util.ArrayList;

final class FilterSortingListener implements DCCollectionBaseFilterSortingDialogFragment.SelectionListener {
	public final DCCollectionFragment fragment;

	@Override
	public final void onSortingSelected(final String anotherString) {
		// Returns when both values are null or the current sort's name equals the new one; a
		// current sort with a null name goes on, and since no option matches null, the sort ends
		// up cleared.
		if ((fragment.sortOrder == null || fragment.sortOrder.getName().equals(anotherString)) && (fragment.sortOrder != null || anotherString == null)) {
			return;
		}
		fragment.sortOrder = null;
		// Every option is unselected and only the one whose name matches is selected and stored,
		// so an unmatched name leaves sortOrder null.
		for (final DCSortModel activityOrderModel : fragment.filterModel.getOrderBy()) {
			activityOrderModel.setSelected(Boolean.FALSE);
			if (activityOrderModel.getName().equals(anotherString)) {
				activityOrderModel.setSelected(Boolean.TRUE);
				fragment.sortOrder = activityOrderModel;
			}
		}
		DCCollectionFragment.updateHeader(fragment);
		fragment.resetList();
	}

	@Override
	public final void onSeatsSelected(final Integer n) {
        // Same guard as sorting, using Integer.equals: returns on two nulls or equal counts.
        if ((fragment.seats == null || fragment.seats.equals(n)) && (fragment.seats != null || n == null)) {
            return;
        }
		// seats is stored before the options are marked, so it stays set even if marking fails
		// partway.
		fragment.seats = n;
		try {
			for (final DCFilterBaseModel dcFilterBaseModel : (ArrayList<DCFilterBaseModel>) fragment.seatOptions) {
				dcFilterBaseModel.setSelected(Boolean.FALSE);
				// Option names are reduced to their digits, so a name like "4 guests" compares as
				// 4 and a name with no digits as 0.
				final String replaceAll = dcFilterBaseModel.getName().replaceAll("[^0-9]", "");
				Integer value = 0;
				if (!replaceAll.isEmpty()) {
					value = Integer.parseInt(replaceAll);
				}
				// value.equals(n) is false for a null n, so clearing seats leaves every option
				// unselected.
				if (value.equals(n)) {
					dcFilterBaseModel.setSelected(Boolean.TRUE);
				}
			}
		}
		catch (Exception ex) {
			// A parse failure, for example digits beyond the int range, ends the marking loop
			// early, but the apply, header and reset steps below still run.
			ex.printStackTrace();
		}
		DCCollectionFragment.applyFilterSelection(fragment, SearchEntryType.seats, fragment.seatOptions);
		DCCollectionFragment.updateHeader(fragment);
		fragment.resetList();
	}

	@Override
	public final void onDateSelected(final String anotherString) {
		// Same guard written as nested checks: returns when both dates are null or they are equal.
		if (fragment.date == null || fragment.date.equals(anotherString)) {
			if (fragment.date != null) {
				return;
			}
			if (anotherString == null) {
				return;
			}
		}
		fragment.date = anotherString;
		for (final DCFilterBaseModel dcFilterBaseModel : (ArrayList<DCFilterBaseModel>) fragment.dateOptions) {
			dcFilterBaseModel.setSelected(Boolean.FALSE);
			// Date options match on their name string, while seats match on the digits in the
			// name.
			if (dcFilterBaseModel.getName().equals(anotherString)) {
				dcFilterBaseModel.setSelected(Boolean.TRUE);
			}
		}
		DCCollectionFragment.applyFilterSelection(fragment, SearchEntryType.date, fragment.dateOptions);
		DCCollectionFragment.updateHeader(fragment);
		fragment.resetList();
	}

	public FilterSortingListener(final DCCollectionFragment fragment) {
		this.fragment = fragment;
	}
}
