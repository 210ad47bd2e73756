/*
 * Runs one button action of the rating popup. Both rating choices record the popup as shown in the
 * default SharedPreferences. The rate choice then chooses between Google Play In-App Review and
 * opening the app store. State passes through preference keys shared with RatingPopupHelper, and
 * the review request finishes asynchronously in RatingPopupHelper.onReviewFlowRequested.
 */
package asia.diningcity.android.utilities

import androidx.core.content.edit
import androidx.fragment.app.FragmentActivity
import com.google.android.play.core.review.ReviewManagerFactory
import timber.log.Timber

// kind 0: "Rate Now", kind 1: "Later", any other kind runs the given Runnable
internal class RatingPopupAction(
    private val kind: Int,
    private val payload: Any
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                run {
                    // Both rating kinds require payload to be a FragmentActivity; any other type
                    // throws ClassCastException here.
                    val activity = payload as FragmentActivity
                    // The stored count plus one is used only for the log line; the branch below
                    // relies on a fresh read.
                    val count = androidx.preference.PreferenceManager.getDefaultSharedPreferences(activity).getInt("PREF_KEY_RATING_POPUP_COUNT", 0) + 1
                    Timber.i("Rating popup: Rate Now clicked, count=%d", count)
                    androidx.preference.PreferenceManager.getDefaultSharedPreferences(activity).edit {
                        putBoolean("PREF_KEY_RATING_HAS_CLICKED_RATE_NOW", true)
                    }
                    RatingPopupHelper.recordRatingPopupShown(activity)

                    // Read again after recordRatingPopupShown so the threshold sees whatever that
                    // call stored. For example, a stored 3 still launches In-App Review, while a
                    // stored 4 goes to the store.
                    val currentCount = androidx.preference.PreferenceManager.getDefaultSharedPreferences(activity).getInt("PREF_KEY_RATING_POPUP_COUNT", 0)
                    if (currentCount <= 3) {
                        Timber.i(
                            "Rating popup: launching In-App Review (count=%d)",
                            currentCount
                        )
                        // Without the Play Store package the review API is never tried, and the
                        // store page opens instead.
                        if (!AppUtils.isPackageInstalled(activity, "com.android.vending")) {
                            Timber.i("Rating popup: Play Store not available, skipping In-App Review")
                            RatingPopupHelper.openAppStoreForRating(activity)
                        } else {
                            Timber.i("Rating popup: requesting In-App Review flow")
                            // applicationContext is platform-typed, so the elvis falls back to the
                            // activity itself if it is null.
                            val fallbackContext = activity.applicationContext ?: activity
                            val manager = ReviewManagerFactory.create(fallbackContext)
                            val reviewInfo = manager.requestReviewFlow()
                            // The flow result arrives later; the listener hands the manager,
                            // activity and task on so the review can be launched or handled on
                            // failure.
                            reviewInfo.addOnCompleteListener { task ->
                                RatingPopupHelper.onReviewFlowRequested(manager, activity, task)
                            }
                        }
                    } else {
                        Timber.i(
                            "Rating popup: count exceeds %d, redirecting to app store",
                            3
                        )
                        RatingPopupHelper.openAppStoreForRating(activity)
                    }
                }
            }
            1 -> {
                run {
                    val activity = payload as FragmentActivity
                    val count = androidx.preference.PreferenceManager.getDefaultSharedPreferences(activity).getInt("PREF_KEY_RATING_POPUP_COUNT", 0) + 1
                    Timber.i("Rating popup: Later clicked, count=%d", count)
                    RatingPopupHelper.recordRatingPopupShown(activity)
                }
            }
            else -> {
                (payload as Runnable).run()
            }
        }
    }
}
