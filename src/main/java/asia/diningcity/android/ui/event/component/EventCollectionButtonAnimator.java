/*
 * Keeps an image bobbing: whenever a spring animation ends, a new SpringNudgeRunnable is posted
 * 800 ms later for the same image with moveUp flipped. onAnimationEnd ignores canceled, so a
 * cancelled spring also schedules the next nudge.
 */
package asia.diningcity.android.ui.event.component;

import androidx.dynamicanimation.animation.DynamicAnimation;

public final class EventCollectionButtonAnimator implements DynamicAnimation.OnAnimationEndListener {
    public final EventCollectionButtonView.SpringNudgeRunnable listener;
    public final EventCollectionButtonView view;

    public EventCollectionButtonAnimator(EventCollectionButtonView.SpringNudgeRunnable listener, EventCollectionButtonView view) {
        this.listener = listener;
        this.view = view;
    }

    public final void animate() {
        this.listener.imageView.postDelayed(this.view.new SpringNudgeRunnable(this.listener.imageView, !this.listener.moveUp), 800L);
    }

    @Override
    public void onAnimationEnd(DynamicAnimation animation, boolean canceled, float value, float velocity) {
        animate();
    }
}
