package analytics;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import asia.diningcity.android.utilities.RatingPopupHelper;

import logging.AppLogger;

/**
 * Watches the activity an in-app review was launched from. The review flow reports nothing about
 * whether a card appeared, so a pause of that activity counts as the card showing. Run after the
 * timeout, it opens the store page when no card showed and the activity still has focus.
 */
public final class RatingListener implements Application.ActivityLifecycleCallbacks, Runnable {

    public final Activity activity;
    public boolean cardShown;

    public RatingListener(Activity activity) {
        this.activity = activity;
    }

    private void stopWatching() {
        RatingPopupHelper.mainHandler.removeCallbacks(this);
        activity.getApplication().unregisterActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityPaused(Activity pausedActivity) {
        // The callbacks fire for every activity of the application; only this one counts.
        if (pausedActivity == activity) {
            AppLogger.INSTANCE.info("Rating popup: onPause triggered, review card maybe appeared");
            cardShown = true;
            stopWatching();
        }
    }

    @Override
    public void onActivityDestroyed(Activity destroyedActivity) {
        if (destroyedActivity == activity) {
            AppLogger.INSTANCE.info("Rating popup: onDestroyed triggered, cancelling review fallback");
            stopWatching();
        }
    }

    @Override
    public void run() {
        activity.getApplication().unregisterActivityLifecycleCallbacks(this);
        // Without window focus something else is on top, so no redirect is made.
        if (!cardShown && activity.hasWindowFocus()) {
            AppLogger.INSTANCE.info("Rating popup: review card did not appear, redirecting to app store");
            RatingPopupHelper.openAppStoreForRating(activity);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
