/*
 * Stores the value picked from a string list in a filter or sorting dialog on the fragment, then
 * refreshes its views. How the value is treated depends on the ordinal of the fragment's current
 * filterTab.
 */
package asia.diningcity.android.fragments.home;

import asia.diningcity.android.adapters.StringAdapter;

/**
 * Listener for string selection in filters.
 * Handles string value selection in adapters.
 */
class FilterValueListener implements StringAdapter.OnStringSelectedListener {

    public final DCCollectionBaseFilterSortingDialogFragment fragment;

    public FilterValueListener(DCCollectionBaseFilterSortingDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStringSelected(String string) {
        // The cases follow the declaration order of the tab enum, so reordering that enum changes
        // which branch runs. Any other ordinal leaves selectedValue unchanged, but the views are
        // still refreshed.
        switch (fragment.filterTab.ordinal()) {
            case 1:
                // Only the digits of the selected text are kept
                try {
                    String priceString = string.replaceAll("[^0-9]", "");
                    int priceFinal = 0;
                    // For example, "$1,500" becomes "1500", and text without digits yields "0". A
                    // digit string too large for an int throws, is caught, and leaves
                    // selectedValue unchanged.
                    if (!priceString.isEmpty()) {
                        priceFinal = Integer.parseInt(priceString);
                    }
                    fragment.selectedValue = String.valueOf(priceFinal);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 0:
            case 2:
                fragment.selectedValue = string;
                break;
        }
        fragment.refreshViews();
    }
}
