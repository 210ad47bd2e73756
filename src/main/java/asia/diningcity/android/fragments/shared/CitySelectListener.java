/*
 * Applies a tapped region from the city list at once, using the same steps as the confirm button:
 * preferences, AppState, device token report, the activity-scoped RegionViewModel, a
 * needUpdateByCityChanged request, then popping the picker. Unlike the confirm path, it does
 * nothing when the fragment has no Context.
 */
package asia.diningcity.android.fragments.shared;

import asia.diningcity.android.adapters.city.CityListAdapter;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.model.DCRegionModel;
import asia.diningcity.android.utilities.PreferenceUtils;
import asia.diningcity.android.utilities.PushHelper;
import asia.diningcity.android.viewmodels.PendingRequest;
import asia.diningcity.android.viewmodels.RegionViewModel;

import androidx.lifecycle.ViewModelProvider;

import app.enums.AppState;
import app.enums.BusEvent;

class CitySelectListener implements CityListAdapter.OnRegionClickListener {

    private final DCCityPickerFragment fragment;

    public CitySelectListener(DCCityPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRegionClick(DCRegionModel item) {
        DCRegionModel i = item;
        DCCityPickerFragment f = fragment;
        if ((f.getContext() == null)) {
            return;
        }
        PreferenceUtils.setCurrentRegion(f.getContext(), i);
        AppState.region = i;
        PushHelper.reportDeviceToken(f.getContext());
        // These steps repeat those in CityPickerConfirmListener, so a change to one path likely
        // needs the same change in the other.
        ViewModelProvider activityViewModelProvider = new ViewModelProvider(f.getActivity());
        RegionViewModel model = activityViewModelProvider.get(RegionViewModel.class);
        model.setRegion(i);

        PendingRequest req = new PendingRequest();
        req.source = BusEvent.needUpdateByCityChanged;
        f.viewModel.setValue(req);
        DCBaseFragment.popFragment();
    }
}
