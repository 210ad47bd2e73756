/*
 * Moves the side panel horizontally on each animation frame by setting its x to the animated
 * value, which must be a Float, as ValueAnimator.ofFloat produces, or the cast throws.
 */
package asia.diningcity.android.fragments.shared;

import android.animation.ValueAnimator;

class PositionAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final DCMakeReservationFragment fragment;

    public PositionAnimationListener(DCMakeReservationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        this.fragment.sidePanel.setX(((Float) animation.getAnimatedValue()).floatValue());
    }
}
