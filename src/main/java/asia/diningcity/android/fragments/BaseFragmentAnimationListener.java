/*
 * Keeps a shared elevation counter in step with fragment transition animations: each listener
 * belongs to one DCBaseFragment and one direction, and adjusts the static
 * DCBaseFragment.defaultRadius, then sets the new value as that fragment view's elevation.
 */
package asia.diningcity.android.fragments;

import android.view.View;
import android.view.animation.Animation;

import androidx.core.view.ViewCompat;

class BaseFragmentAnimationListener implements Animation.AnimationListener {

    public final boolean entering;
    public final DCBaseFragment fragment;

    public BaseFragmentAnimationListener(DCBaseFragment fragment, boolean entering) {
        this.fragment = fragment;
        this.entering = entering;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        View view = fragment.getView();

        // Only entering animations raise the counter at start, and they raise it again at end;
        // with defaultRadius at 0, start sets 1 and end sets 2.
        if(view != null && entering) {
            float newValue = DCBaseFragment.defaultRadius + 1.0f;
            DCBaseFragment.defaultRadius = newValue;
            ViewCompat.setElevation(fragment.getView(), newValue);
        }
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        View view = fragment.getView();

        if(view != null) {
            // Exiting subtracts one at end; the static value is shared by every fragment, so the
            // order in which transitions finish decides the result.
            float newValue = entering ? DCBaseFragment.defaultRadius + 1.0f : DCBaseFragment.defaultRadius - 1.0f;
            DCBaseFragment.defaultRadius = newValue;
            ViewCompat.setElevation(fragment.getView(), newValue);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }
}
