/*
 * Handles the save-to-collection tap on the restaurant page. A logged-out user is sent to login
 * with the action recorded. A logged-in user gets the add-to-collection sheet, whose choice goes
 * to a CollectionPickerListener.
 */
package asia.diningcity.android.fragments.home;

import android.view.View;

import app.enums.AppState;

class SaveCollectionClickListener implements View.OnClickListener {

    public final DCRestaurantFragment fragment;

    public SaveCollectionClickListener(DCRestaurantFragment restaurantFragment) {
        this.fragment = restaurantFragment;
    }

    @Override
    public void onClick(View view) {
        if (this.fragment.member == null) {
            // The restaurant fragment and the pendingAction ACTION_SAVE are recorded before the
            // login request is raised.
            AppState.setCurrentFragmentState(this.fragment, null, DCRestaurantFragment.class, null);
            this.fragment.pendingAction = "ACTION_SAVE";
            this.fragment.navigationViewModel.setNeedLogin();
            return;
        }
        // Any earlier recorded state is cleared with all nulls before the sheet opens.
        AppState.setCurrentFragmentState(null, null, null, null);
        final CollectionPickerListener listener = new CollectionPickerListener(this);
        DCAddToCollectionSheetFragment bottomSheetDialogFragment = new DCAddToCollectionSheetFragment();
        bottomSheetDialogFragment.listener = listener;
        bottomSheetDialogFragment.Z(this.fragment.getChildFragmentManager(), null);
    }
}
