/*
 * Snaps a removed row's delete-action layout back to translationX 0. RemovalAnimatorListener posts
 * it 300 ms after the removal notice.
 */
package asia.diningcity.android.adapters;

import android.animation.ObjectAnimator;

final class TranslationResetRunnable implements Runnable {
    public final asia.diningcity.android.adapters.RemovalAnimatorListener listener;

    public TranslationResetRunnable(RemovalAnimatorListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        ObjectAnimator resettingAnimator = ObjectAnimator.ofFloat(listener.holder.deleteActionLayout, "translationX", 0);
        // With a zero duration, the animator applies the end value at once instead of animating
        // toward it.
        resettingAnimator.setDuration(0);
        resettingAnimator.start();
    }
}
