package asia.diningcity.android.utilities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.core.content.edit
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

// kind 0: "Rate Now", kind 1: "Later", any other kind runs the given Runnable
internal class RatingPopupAction(
    private val kind: Int,
    private val payload: Any
) : () -> Unit {
    /**
     * Payload must be a FragmentActivity for kinds 0 and 1 and a Runnable otherwise; a mismatch
     * throws ClassCastException.
     */
    override fun invoke() {
        when (kind) {
            0 -> {
                run {
                    val activity = payload as FragmentActivity
                    // Only the logged value gets one added; the stored count is not changed here.
                    val count = androidx.preference.PreferenceManager.getDefaultSharedPreferences(activity).getInt("PREF_KEY_RATING_POPUP_COUNT", 0) + 1
                    gb.c_2.a.f("Rating popup: Rate Now clicked, count=%d", count)
                    androidx.preference.PreferenceManager.getDefaultSharedPreferences(activity).edit {
                        putBoolean("PREF_KEY_RATING_HAS_CLICKED_RATE_NOW", true)
                    }
                    recordRatingPopupShown(activity)

                    // Read again after recordRatingPopupShown, so the check uses whatever value it
                    // stored.
                    val currentCount = androidx.preference.PreferenceManager.getDefaultSharedPreferences(activity).getInt("PREF_KEY_RATING_POPUP_COUNT", 0)
                    // In-app review is tried while the count is at most three; from four on, the
                    // store page opens instead.
                    if (currentCount <= 3) {
                        gb.c_2.a.f(
                            "Rating popup: launching In-App Review (count=%d)",
                            currentCount
                        )
                        // In-App Review needs the Play Store app; without it go straight to the
                        // store page.
                        if (!AppUtils.isPackageInstalled(activity, "com.android.vending")) {
                            gb.c_2.a.f("Rating popup: Play Store not available, skipping In-App Review")
                            openAppStoreForRating(activity)
                        } else {
                            gb.c_2.a.f("Rating popup: requesting In-App Review flow")
                            val fallbackContext = activity.applicationContext ?: activity
                            val manager = ReviewManagerFactory.create(fallbackContext)
                            val reviewInfo = manager.requestReviewFlow()
                            // The request completes asynchronously and is handed on with the same
                            // activity.
                            reviewInfo.addOnCompleteListener { task ->
                                onReviewFlowRequested(manager, activity, task)
                            }
                        }
                    } else {
                        gb.c_2.a.f(
                            "Rating popup: count exceeds %d, redirecting to app store",
                            3
                        )
                        openAppStoreForRating(activity)
                    }
                }
            }
            1 -> {
                run {
                    val activity = payload as FragmentActivity
                    // Unlike Rate Now, Later does not set the has-clicked flag.
                    val count = androidx.preference.PreferenceManager.getDefaultSharedPreferences(activity).getInt("PREF_KEY_RATING_POPUP_COUNT", 0) + 1
                    gb.c_2.a.f("Rating popup: Later clicked, count=%d", count)
                    recordRatingPopupShown(activity)
                }
            }
            else -> {
                (payload as Runnable).run()
            }
        }
    }
}

/**
 * Counts one more showing of the rating popup and stores when it was shown; the popup is offered
 * again only after its cooldown from that time.
 */
internal fun recordRatingPopupShown(activity: FragmentActivity) {
    val preferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(activity)
    preferences.edit {
        putInt("PREF_KEY_RATING_POPUP_COUNT", preferences.getInt("PREF_KEY_RATING_POPUP_COUNT", 0) + 1)
        putLong("PREF_KEY_RATING_LAST_SHOWN_TIMESTAMP", System.currentTimeMillis())
    }
}

/**
 * Opens the app's page in the Play Store app, or in the browser when no store app takes it.
 */
internal fun openAppStoreForRating(activity: FragmentActivity) {
    val packageName = activity.packageName
    try {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    } catch (e: ActivityNotFoundException) {
        gb.c_2.a.f("Rating popup: no store app, opening the store page in the browser")
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
    }
}

/**
 * Launches the in-app review once its flow is ready; when the request failed, the store page opens
 * instead.
 */
internal fun onReviewFlowRequested(manager: ReviewManager, activity: FragmentActivity, task: Task<ReviewInfo>) {
    if (task.isSuccessful) {
        gb.c_2.a.f("Rating popup: launching In-App Review flow")
        manager.launchReviewFlow(activity, task.result)
    } else {
        gb.c_2.a.f("Rating popup: In-App Review request failed, redirecting to app store")
        openAppStoreForRating(activity)
    }
}
