/*
 * Drives the skeleton pulse: each animation frame copies the animator's float, between 0.2 and 1
 * for SkeletonView's animator, into the skeleton list's alpha.
 */
package asia.diningcity.android.ui.common.restaurant;

import android.animation.ValueAnimator;

public final class SkeletonAlphaListener implements ValueAnimator.AnimatorUpdateListener {
    public final SkeletonView skeletonView;

    public SkeletonAlphaListener(SkeletonView view) {
        this.skeletonView = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        final SkeletonView view = this.skeletonView;
        float v = (Float) valueAnimator.getAnimatedValue();
        view.recyclerView.setAlpha(v);
    }
}
