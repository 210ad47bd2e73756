/*
 * Drives a pulse of a background drawable from a ValueAnimator. On each frame it computes an alpha
 * that rises and then falls, logs it under the fragment's log tag, and reapplies the drawable as
 * the layout's background.
 */
package asia.diningcity.android.ui.order;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.LinearLayout;

class FadeAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final DCOrderFragment fragment;
    public final Drawable drawable;
    public final LinearLayout layout;

    public FadeAnimatorListener(final DCOrderFragment fragment,
                                final Drawable drawable,
                                final LinearLayout layout) {
        this.fragment = fragment;
        this.drawable = drawable;
        this.layout = layout;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Alpha climbs over the first half and falls over the second, peaking at 0.5 × 510 = 255,
        // the top of setAlpha's range. For example, fraction 0.25 gives 127, 0.5 gives 255, 0.75
        // gives (1 − 0.75) × 510 = 127, and 1.0 gives 0.
        if (animation.getAnimatedFraction() <= 0.5) {
            Log.d(fragment.logTag, "INC=>" + (animation.getAnimatedFraction() * 510));
            drawable.setAlpha((int)(animation.getAnimatedFraction() * 510));
        } else {
            Log.d(fragment.logTag, "DEC=>" + ((1 - animation.getAnimatedFraction()) * 510));
            drawable.setAlpha((int)((1 - animation.getAnimatedFraction()) * 510));
        }
        // The drawable is set as the background again on every frame after its alpha changes.
        layout.setBackground(drawable);
    }
}
