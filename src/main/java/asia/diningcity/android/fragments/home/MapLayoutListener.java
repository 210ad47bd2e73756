package asia.diningcity.android.fragments.home;

import android.view.ViewTreeObserver;

/**
 * Listener for the header view's layout pass completion.
 * Sizes the bottom sheet from the screen height once the header view has been laid out.
 */
class MapLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final DCCollectionMapFragment fragment;

    public MapLayoutListener(DCCollectionMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        // Removed first so the sizing runs once, not on every later layout pass.
        fragment.headerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (fragment.getContext() == null) return;

        // Screen height minus header and map, e.g. 2000 - 300 - 900 = 800 px.
        int peekHeight = fragment.getResources().getDisplayMetrics().heightPixels
            - fragment.headerView.getHeight() - fragment.mapContainer.getHeight();
        fragment.bottomSheetBehavior.setPeekHeight(peekHeight);
    }
}
