/*
 * Animation update listener that fades a drawable in and then out over one animator run, setting
 * it as the view's background on each frame.
 */
package asia.diningcity.android.fragments.shared;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

class FadeAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final Drawable drawable;
    public final View view;

    public FadeAnimatorListener(Drawable drawable, View view) {
        this.drawable = drawable;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Alpha rises over the first half and falls over the second, peaking at 255: fraction 0.25
        // gives 127, 0.5 gives 255 and 0.75 gives 127.
        if (((double) valueAnimator.getAnimatedFraction()) <= 0.5d) {
            float alpha = valueAnimator.getAnimatedFraction() * 510.0f;
            Log.d("DCMakeReservationFragment", "INC=>" + alpha);
            this.drawable.setAlpha((int) alpha);
        } else {
            float alpha = (1.0f - valueAnimator.getAnimatedFraction()) * 510.0f;
            Log.d("DCMakeReservationFragment", "DEC=>" + alpha);
            this.drawable.setAlpha((int) alpha);
        }
        this.view.setBackground(this.drawable);
    }
}
