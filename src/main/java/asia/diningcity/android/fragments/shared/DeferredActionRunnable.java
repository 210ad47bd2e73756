/*
 * Runs one of several small deferred actions chosen by type, casting owner to the object that
 * action needs, so the owner given to the constructor must match the type or run throws
 * ClassCastException.
 */
package asia.diningcity.android.fragments.shared;

import asia.diningcity.android.fragments.DCBaseFragment;

public final class DeferredActionRunnable implements Runnable {
    public final int type;
    public final Object owner;
    public DeferredActionRunnable(int type, Object holder) {
        this.type = type;
        this.owner = holder;
    }
    @Override
    public final void run() {
        // 0: restore the search text, 1: open the cancel booking page, otherwise focus the search input
        switch (type) {
            case 0: {
                // Posted by SearchTextWatcher after a line break, so the field is rewritten
                // outside the text-change callback with the query that has its line breaks
                // removed.
                final DCSearchCityFragment fragment = ((SearchTextWatcher) owner).searchFragment;
                fragment.searchView.setInputText(fragment.query);
                break;
            }
            case 1: {
                final DCBaseFragment fragment = (DCReservationDetailsFragment) owner;
                // The cancel page reports the chosen reason to a CancelBookingCallback built
                // around this fragment.
                CancelBookingCallback receiver = new CancelBookingCallback(fragment, 1);
                DCCancelBookingFragment cancelFragment = new DCCancelBookingFragment();
                cancelFragment.reasonSelectedListener = receiver;
                fragment.replaceFragment(cancelFragment, null, true);
                break;
            }
            default: ((DCSearchCityFragment) owner).searchView.inputField.requestFocus();
        }
    }
}
