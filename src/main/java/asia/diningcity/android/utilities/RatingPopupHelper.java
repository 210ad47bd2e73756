package asia.diningcity.android.utilities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import analytics.RatingListener;

import kotlin.jvm.internal.Ref;

import androidx.preference.PreferenceManager;

import logging.AppLogger;

/**
 * Controller for the rating-popup flow:
 * - SharedPreferences-backed show counter + last-shown timestamp
 * - Deep links (market://, https://play.google.com/) to hand off to Google Play
 */
public final class RatingPopupHelper {

    public static RatingListener ratingListener;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * A missing counter counts as 0, so the first call stores 1. The count and the timestamp go
     * through separate asynchronous apply calls.
     */
    public static void recordRatingPopupShown(FragmentActivity ctx) {
        int count = PreferenceManager.getDefaultSharedPreferences(ctx).getInt("PREF_KEY_RATING_POPUP_COUNT", 0) + 1;
        SharedPreferences.Editor countEditor = PreferenceManager.getDefaultSharedPreferences(ctx).edit();
        countEditor.putInt("PREF_KEY_RATING_POPUP_COUNT", count);
        countEditor.apply();

        long now = System.currentTimeMillis();
        SharedPreferences.Editor tsEditor = PreferenceManager.getDefaultSharedPreferences(ctx).edit();
        tsEditor.putLong("PREF_KEY_RATING_LAST_SHOWN_TIMESTAMP", now);
        tsEditor.apply();
    }

    public static void openAppStoreForRating(Context ctx) {
        String pkg = ctx.getPackageName();
        try {
            AppLogger.INSTANCE.info("Rating popup: redirecting to app store via market://");
            ctx.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + pkg)));
        } catch (Exception e) {
            AppLogger.INSTANCE.warn(e, "Rating popup: market:// intent failed, falling back to Play Store URL");
            // An exception thrown here propagates to the caller.
            ctx.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + pkg)));
        }
    }

    /**
     * Launches the in-app review once its request has completed; a failed request opens the store
     * page instead. The lifecycle callbacks watch the activity, and ratingListener opens the store
     * page if, after 1500 ms, no review card showed and the activity still has focus. A later
     * launch replaces the listener.
     */
    public static void onReviewFlowRequested(ReviewManager manager, FragmentActivity activity, Task<ReviewInfo> task) {
        if (task.isSuccessful()) {
            AppLogger.INSTANCE.info("Rating popup: In-App Review flow launched successfully");
            manager.launchReviewFlow(activity, task.getResult());
            Ref.BooleanRef reviewShown = new Ref.BooleanRef();
            RatingPopupLifecycleCallbacks callbacks = new RatingPopupLifecycleCallbacks(activity, reviewShown);
            ratingListener = new RatingListener(activity, callbacks, reviewShown);
            activity.getApplication().registerActivityLifecycleCallbacks(callbacks);
            mainHandler.postDelayed(ratingListener, 1500L);
        } else {
            AppLogger.INSTANCE.errorWithThrowable("Rating popup: In-App Review request failed, falling back to store", task.getException());
            openAppStoreForRating(activity);
        }
    }

}
