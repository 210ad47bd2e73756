package asia.diningcity.android.fragments.home;

import android.view.View;

/**
 * Sheet state callback for the collection map.
 * Enables map gestures only in sheet state 4.
 */
class MapSheetCallback extends com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback {

    public final DCCollectionMapFragment fragment;

    public MapSheetCallback(DCCollectionMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
        // No action needed
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        if (fragment.headerView != null) {
            // Gestures are enabled only in state 4 and disabled in every other state. Nothing
            // happens while headerView is null.
            fragment.headerView.setMapGestureEnabled(newState == 4);
        }
    }
}
