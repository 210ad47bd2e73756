package asia.diningcity.android.fragments.shared;

import android.view.ViewTreeObserver;

/**
 * Records the height of the root view after the first layout, then stops listening.
 */

class CancelBookingLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final DCCancelBookingFragment fragment;

    public CancelBookingLayoutListener(final DCCancelBookingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGlobalLayout() {
        fragment.layoutHeight = fragment.rootView.getHeight();
        // Removed after the first call, so later layouts don't overwrite the recorded height.
        fragment.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
