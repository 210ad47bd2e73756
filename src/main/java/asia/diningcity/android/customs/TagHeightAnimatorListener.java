/*
 * Applies each Integer frame of a height animation to the tag group's layout height, logs it and
 * requests layout, so the group resizes frame by frame. The animator must yield Integer values, or
 * the cast fails.
 */
package asia.diningcity.android.customs;

import android.animation.ValueAnimator;
import android.util.Log;

class TagHeightAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final CFTagViewGroup tagGroup;

    public TagHeightAnimatorListener(CFTagViewGroup tagGroup) {
        this.tagGroup = tagGroup;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Update Height
        Integer value = (Integer) valueAnimator.getAnimatedValue();
        Log.d("TagViewGroup", String.valueOf(value.intValue()));
        tagGroup.getLayoutParams().height = value;
        tagGroup.requestLayout();
    }
}
