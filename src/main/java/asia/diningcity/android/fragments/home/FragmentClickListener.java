/*
 * A single click listener class serves two fragments, with action choosing the behaviour. A value
 * of 0 calls a0 on a DCAddToCollectionSheetFragment, and any other value opens restaurant search
 * from a DCHomeFragment. The fragment passed in must match the action, because each branch casts
 * it.
 */
package asia.diningcity.android.fragments.home;

import android.view.View;

import androidx.fragment.app.Fragment;

import asia.diningcity.android.ui.common.RestaurantSearchFragment;

public final class FragmentClickListener implements View.OnClickListener {

    public final int action;
    public final Fragment fragment;

    public FragmentClickListener(Fragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                ((DCAddToCollectionSheetFragment) this.fragment).a0();
                break;
            default:
                // The search screen gets autoFocus true and every other option null, and its
                // results go to a HomeSearchListener bound to the home fragment. It replaces the
                // home page with Boolean.TRUE as the third argument.
                final DCHomeFragment host = (DCHomeFragment) this.fragment;
                HomeSearchListener listener = new HomeSearchListener(host);
                RestaurantSearchFragment searchFragment = new RestaurantSearchFragment();
                searchFragment.hintPrimary = null;
                searchFragment.initialState = null;
                searchFragment.listener = listener;
                searchFragment.hintFallback = null;
                searchFragment.enabledDates = null;
                searchFragment.maxCount = null;
                searchFragment.theme = null;
                searchFragment.autoFocus = true;
                host.replaceFragment(searchFragment, null, Boolean.TRUE);
                return;
        }
    }
}
