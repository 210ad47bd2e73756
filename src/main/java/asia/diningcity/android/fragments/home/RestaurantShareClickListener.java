/*
 * Decides how the restaurant is shared when its button is clicked. The country comes from the
 * saved current region, or from a default Shanghai, China region when none is saved. China opens
 * an in-app share sheet; other countries go to shareExternally. Any exception raised while
 * deciding is logged and swallowed.
 */
package asia.diningcity.android.fragments.home;

import android.util.Log;
import android.view.View;

import asia.diningcity.android.fragments.deals.DCShareSheetFragment;
import asia.diningcity.android.model.DCRegionModel;
import asia.diningcity.android.utilities.PreferenceUtils;
import app.enums.AppState;

class RestaurantShareClickListener implements View.OnClickListener {
    public final DCRestaurantFragment fragment;

    public RestaurantShareClickListener(DCRestaurantFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            if (fragment.restaurant != null && fragment.isAdded()) {
                DCRegionModel selectedCity = PreferenceUtils.getCurrentRegion(fragment.getContext());
                if (selectedCity == null) {
                    // With no saved region, the default country makes the click take the China
                    // path.
                    selectedCity = new DCRegionModel();
                    selectedCity.setKeyword("shanghai");
                    selectedCity.setCountryName("china");
                }
                // Only China opens the in-app share sheet. Every other country goes to
                // shareExternally.
                if (selectedCity.getCountryName().toLowerCase().equals("china")) {
                    // When the fragment manager has already saved its state, no sheet is created
                    // and the click does nothing.
                    if (!AppState.fragmentManager.isStateSaved()) {
                        DCShareSheetFragment shareSheet = new DCShareSheetFragment();
                        shareSheet.presenter = fragment;
                        // The fragment and the sheet point at each other: the sheet's presenter is
                        // the fragment, and the fragment keeps the sheet.
                        fragment.shareSheet = shareSheet;
                        shareSheet.Z(AppState.fragmentManager, null);
                    }
                } else {
                    fragment.shareExternally();
                }
            }
        } catch (Exception e) {
            Log.e("DCRestaurantFragment", String.valueOf(e.getLocalizedMessage()));
        }
    }
}
