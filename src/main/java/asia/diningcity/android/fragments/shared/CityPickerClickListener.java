/*
 * Click handler on the city picker whose behavior is fixed by the action code given at
 * construction: 0 uses the device location and closes the picker, and any other value opens the
 * city search screen.
 */
package asia.diningcity.android.fragments.shared;

import android.location.LocationManager;
import android.view.View;

import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.utilities.LocationHelper;

public final class CityPickerClickListener implements View.OnClickListener {
    public final int action;
    public final DCCityPickerFragment fragment;

    public CityPickerClickListener(DCCityPickerFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch(this.action) {
            case 0:
                // When GPS or network location is enabled and permission was granted, a location
                // request starts before the picker is popped; otherwise the picker simply closes.
                LocationManager locationManager = (LocationManager)fragment.getContext().getSystemService("location");
                if (locationManager != null && (locationManager.isProviderEnabled("gps") || locationManager.isProviderEnabled("network"))) {
                    if (fragment.locationPermissionGranted) {
                        LocationHelper.requestLocation(fragment.getActivity());
                    }

                    DCBaseFragment.popFragment();
                } else {
                    DCBaseFragment.popFragment();
                }
                break;
            default:
                this.fragment.replaceFragment(new DCSearchCityFragment(), null, Boolean.valueOf(false));
        }

    }
}
