/*
 * Shows a full-screen prompt asking for location access, with one button that logs a tap event and
 * requests the location permission under request code 1. The base fragment's permission callbacks
 * then route the result. A grant pops the fragment registered under the home fragment's
 * location-permission tag. A denial opens the city picker after a short delay. The main tab bar is
 * hidden while this screen is resumed and shown again when its view is destroyed.
 */
package asia.diningcity.android.fragments.shared;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.fragments.home.DCHomeFragment;
import asia.diningcity.android.global.DCEventNameType;
import asia.diningcity.android.utilities.DCPermissions;
import asia.diningcity.android.viewmodels.DCMatomoRepository;

public class DCRequestLocationPermissionFragment extends DCBaseFragment {

    private View rootView;

    private CFTextView seeRestaurantsButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The inflated view is kept in rootView and reused. On a later call it is only detached
        // from its old parent, because a view can have just one parent and returning it still
        // attached would fail when it is added again.
        if (rootView == null) {

            rootView = inflater.inflate(R.layout.fragment_request_location_permission, container, false);

            // ================================================
            // Init views
            // ================================================

            seeRestaurantsButton = rootView.findViewById(R.id.seeRestaurantsButton);

            // The tap event is logged before the permission request, so it is recorded whatever
            // the user then answers.
            seeRestaurantsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Matomo tracker
                    DCMatomoRepository.getRepository().trackEvent(DCEventNameType.screenSelectRegionPrompt.id(), DCEventNameType.tapEnableLocation.id(), null);

                    // request permission
                    requestPermission(DCPermissions.PERMISSION_LOCATION, 1);
                }
            });

        } else {

            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }

        return rootView;
    }

    @Override
    protected void onPermissionGranted(int code) {
        // Code 1 matches the request made by the button, so results for any other code are ignored
        // here.
        if (code == 1) {

            // back to previous screen
            if (getActivity() == null) { return; }

            // The tag is built from the home fragment's TAG plus a fixed suffix; it must match the
            // tag this fragment was added under, or nothing is popped.
            popFragmentByTag(DCHomeFragment.TAG + "_LOCATION_PERMISSION");
        }
    }

    @Override
    protected void onPermissionDenied(int code) {
        if (code == 1) {

            // The city picker replaces this fragment 300 ms later, posted to the main looper
            // rather than run inside the permission callback.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    replaceFragment(new DCCityPickerFragment(), true);
                }
            }, 300);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        hideMainTabBar();

        // Matomo tracker
        DCMatomoRepository.getRepository().trackScreen("DCRequestLocationPermissionFragment", DCEventNameType.screenSelectRegionPrompt.id());
        DCMatomoRepository.getRepository().trackScreenViewEvent(DCEventNameType.screenSelectRegionPrompt.id());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Detaching here lets the cached rootView be attached again the next time onCreateView
        // runs.
        if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }

        showMainTabBar();
    }
}
