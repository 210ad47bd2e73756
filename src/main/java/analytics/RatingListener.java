package analytics;

import androidx.fragment.app.FragmentActivity;

import asia.diningcity.android.utilities.RatingPopupHelper;
import asia.diningcity.android.utilities.RatingPopupLifecycleCallbacks;

import kotlin.jvm.internal.Ref;

import logging.AppLogger;

/**
 * Runs once the review card's timeout has passed. The review flow reports nothing about whether a
 * card appeared; the lifecycle callbacks mark it shown when the activity pauses. With no card
 * shown and the activity still focused, the store page opens instead.
 */
public final class RatingListener implements Runnable {

    public final FragmentActivity activity;
    public final RatingPopupLifecycleCallbacks callbacks;
    public final Ref.BooleanRef reviewShown;

    public RatingListener(FragmentActivity activity, RatingPopupLifecycleCallbacks callbacks, Ref.BooleanRef reviewShown) {
        this.activity = activity;
        this.callbacks = callbacks;
        this.reviewShown = reviewShown;
    }

    @Override
    public void run() {
        activity.getApplication().unregisterActivityLifecycleCallbacks(callbacks);
        // Without window focus something else is on top, so no redirect is made.
        if (!reviewShown.element && activity.hasWindowFocus()) {
            AppLogger.INSTANCE.info("Rating popup: review card did not appear, redirecting to app store");
            RatingPopupHelper.openAppStoreForRating(activity);
        } else if (reviewShown.element) {
            AppLogger.INSTANCE.info("Rating popup: fallback timeout fired but card already shown, skipping redirect");
        } else {
            AppLogger.INSTANCE.info("Rating popup: fallback timeout fired but activity lost focus, skipping redirect");
        }
    }
}
