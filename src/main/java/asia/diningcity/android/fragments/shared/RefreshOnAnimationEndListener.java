/*
 * Refreshes the booking fragment's step view once an animation ends, so the step view reflects the
 * new state only after the animated change has finished.
 */
package asia.diningcity.android.fragments.shared;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class RefreshOnAnimationEndListener extends AnimatorListenerAdapter {
    public final DCMakeReservationFragment fragment;

    public RefreshOnAnimationEndListener(DCMakeReservationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        this.fragment.updateStepView();
    }
}
