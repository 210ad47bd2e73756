/*
 * Runnable bound to one home fragment; running it asks that fragment to replace its content with a
 * newly created city picker fragment.
 */
package asia.diningcity.android.fragments.home;

import asia.diningcity.android.fragments.shared.DCCityPickerFragment;

class CityPickerOpener implements Runnable {
    public final DCHomeFragment fragment;

    public CityPickerOpener(DCHomeFragment dCHomeFragment) {
        this.fragment = dCHomeFragment;
    }

    @Override
    public final void run() {
        DCHomeFragment dCHomeFragment = this.fragment;
        dCHomeFragment.replaceFragment(new DCCityPickerFragment(), null, true);
    }
}
