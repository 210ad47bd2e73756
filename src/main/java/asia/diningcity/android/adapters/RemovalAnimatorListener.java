/*
 * Finishes a row removal once its animator ends. The adapter is told that the item at the captured
 * position was removed, and 300 ms later TranslationResetRunnable moves the holder's delete-action
 * layout back to translationX 0. The start, repeat and cancel callbacks are empty.
 */
package asia.diningcity.android.adapters;

import android.animation.Animator;
import android.os.Handler;

final class RemovalAnimatorListener implements Animator.AnimatorListener {
    public final asia.diningcity.android.adapters.DCMyCollectionItemsAdapter adapter;
    public final int position;
    public final asia.diningcity.android.adapters.DCMyCollectionItemsAdapter.RestaurantViewHolder holder;

    public RemovalAnimatorListener(DCMyCollectionItemsAdapter adapter, int position, DCMyCollectionItemsAdapter.RestaurantViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        adapter.notifyItemRemoved(position);
        // Handler() with no arguments posts to the looper of the calling thread.
        new Handler().postDelayed(new TranslationResetRunnable(this), 300);
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }
}
