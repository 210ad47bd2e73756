/*
 * Confirms the city choice in the picker. With no region selected it asks for the location
 * permission with request code 1, and the screen stays open. Otherwise it saves the region to
 * preferences and AppState and reports the device token. It then publishes the region to the
 * activity-scoped RegionViewModel, posts a needUpdateByCityChanged request on the fragment's
 * viewModel and pops the picker.
 */
package asia.diningcity.android.fragments.shared;

import android.view.View;

import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.utilities.DCPermissions;
import asia.diningcity.android.utilities.PreferenceUtils;
import asia.diningcity.android.utilities.PushHelper;
import asia.diningcity.android.viewmodels.PendingRequest;
import asia.diningcity.android.viewmodels.RegionViewModel;

import androidx.lifecycle.ViewModelProvider;

import app.enums.AppState;
import app.enums.BusEvent;

class CityPickerConfirmListener implements View.OnClickListener {

    private final DCCityPickerFragment fragment;

    public CityPickerConfirmListener(DCCityPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        DCCityPickerFragment f = fragment;
        if (f.selectedRegion == null) {
            f.requestPermission(DCPermissions.PERMISSION_LOCATION, 1);
            return;
        }
        PreferenceUtils.setCurrentRegion(f.getContext(), f.selectedRegion);
        AppState.region = f.selectedRegion;
        PushHelper.reportDeviceToken(f.getContext());
        // The provider is keyed to the activity, so every fragment of that activity gets the same
        // RegionViewModel instance.
        ViewModelProvider activityViewModelProvider = new ViewModelProvider(f.getActivity());
        RegionViewModel model = activityViewModelProvider.get(RegionViewModel.class);
        model.setRegion(f.selectedRegion);

        PendingRequest req = new PendingRequest();
        req.source = BusEvent.needUpdateByCityChanged;
        f.viewModel.setValue(req);
        // Popping comes last, after all observers have been handed the new region.
        DCBaseFragment.popFragment();
    }
}
