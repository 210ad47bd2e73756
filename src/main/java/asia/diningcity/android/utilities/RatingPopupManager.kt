/*
 * Decides whether to offer an app-rating prompt after an event booking and, when the user agrees,
 * opens the Play in-app review or the store listing. Callers check shouldShow first; showPopup
 * then shows a dialog whose two buttons both raise a stored prompt count and last-shown time,
 * which later shouldShow calls read for the 30-day cooldown. Rate Now also stores a flag that
 * blocks all later prompts. After the in-app review is launched, a main-thread timer and activity
 * lifecycle callbacks share reviewFallbackRunnable, so the store opens only if the review card
 * never seemed to appear.
 */
package asia.diningcity.android.utilities

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import asia.diningcity.android.R
import asia.diningcity.android.model.DCReservationModel
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import timber.log.Timber

object RatingPopupManager {

    /**
     * Highest stored prompt count, read after Rate Now has raised it, that still goes to the
     * in-app review; above this Rate Now opens the store listing.
     */
    private const val MAX_IN_APP_REVIEW_COUNT = 3
    private const val PLAY_STORE_PACKAGE = "com.android.vending"
    /**
     * How long after launchReviewFlow the activity must stay unpaused and focused before the store
     * redirect fires.
     */
    private const val REVIEW_CARD_TIMEOUT_MS = 1500L

    /**
     * Bound to the main looper so the fallback runs on the UI thread, where it can start an
     * activity and read window focus.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Holds the one pending fallback so cancelReviewFallback can remove it from handler; null when
     * none is pending.
     */
    private var reviewFallbackRunnable: Runnable? = null

    /**
     * Checks run in order and the first failing one returns false, so a null context, a non-event
     * booking, an earlier Rate Now click or an unexpired cooldown each suppress the prompt.
     */
    fun shouldShow(context: Context?, booking: DCReservationModel): Boolean {
        if (context == null) {
            Timber.w("Rating popup skipped: context is null")
            return false
        }

        if (!isEvent(booking)) {
            Timber.i("Rating popup skipped: not an event booking")
            return false
        }

        if (DCPreferencesUtils.getRatingHasClickedRateNow(context)) {
            Timber.i("Rating popup skipped: user already clicked Rate Now")
            return false
        }

        if (!isCooldownElapsed(context)) {
            Timber.i("Rating popup skipped: cooldown period not elapsed")
            return false
        }

        Timber.i("Rating popup should show")
        return true
    }

    private fun isEvent(booking: DCReservationModel): Boolean {
        // project, projectConfig and projectType must all be non-null, and the type must match
        // "event" in any letter case.
        return booking.project != null && booking.projectConfig != null &&
                booking.projectConfig.projectType != null &&
                booking.projectConfig.projectType.equals("event", ignoreCase = true)
    }

    private fun isCooldownElapsed(context: Context): Boolean {
        val lastShown = DCPreferencesUtils.getRatingLastShownTimestamp(context)
        // A stored zero counts as never shown, so the first prompt needs no waiting.
        if (lastShown == 0L) return true

        val now = System.currentTimeMillis()
        val cooldownMs = getCooldownMs()
        // Example: with the cooldown of 2,592,000,000 ms, a prompt shown 29 days ago gives false
        // and one shown exactly 30 days ago gives true.
        return (now - lastShown) >= cooldownMs
    }

    fun showPopup(activity: Activity?, booking: DCReservationModel) {
        if (activity == null) {
            Timber.w("Rating popup skipped: activity is null")
            return
        }

        val context = activity as Context
        Timber.i("Rating popup showing, current count=%d", DCPreferencesUtils.getRatingPopupCount(context))

        val dialog = RatingPopupDialog(context)

        val bodyView = LayoutInflater.from(context).inflate(R.layout.view_rating_popup_body, null)
        dialog.setBodyView(bodyView)

        val rateNowText = activity.getString(R.string.rating_popup_button_rate_now)
        dialog.setRateNowText(rateNowText)

        dialog.setRateNowListener {
            // The logged count adds one to match the value incrementAndUpdateTimestamp is about to
            // store.
            Timber.i("Rating popup: Rate Now clicked, count=%d", DCPreferencesUtils.getRatingPopupCount(context) + 1)
            DCPreferencesUtils.setRatingHasClickedRateNow(context, true)
            incrementAndUpdateTimestamp(context)

            // Read after the increment, so a stored count of 2 becomes 3 and launches the in-app
            // review, while a stored 3 becomes 4 and goes to the store.
            if (DCPreferencesUtils.getRatingPopupCount(context) <= MAX_IN_APP_REVIEW_COUNT) {
                Timber.i("Rating popup: launching In-App Review (count=%d)", DCPreferencesUtils.getRatingPopupCount(context))
                launchInAppReview(activity)
            } else {
                Timber.i("Rating popup: count exceeds %d, redirecting to app store", MAX_IN_APP_REVIEW_COUNT)
                redirectToAppStore(context)
            }
        }

        val laterText = activity.getString(R.string.rating_popup_button_later)
        dialog.setLaterText(laterText)

        dialog.setLaterListener {
            Timber.i("Rating popup: Later clicked, count=%d", DCPreferencesUtils.getRatingPopupCount(context) + 1)
            incrementAndUpdateTimestamp(context)
        }

        dialog.setCancelable(false)
        dialog.show()
    }

    private fun incrementAndUpdateTimestamp(context: Context) {
        // Both buttons pass through here, so the count tracks every answered prompt and the
        // timestamp restarts the cooldown from the moment of the answer.
        val currentCount = DCPreferencesUtils.getRatingPopupCount(context) + 1
        DCPreferencesUtils.setRatingPopupCount(context, currentCount)
        DCPreferencesUtils.setRatingLastShownTimestamp(context, System.currentTimeMillis())
    }

    private fun isPlayStoreAvailable(context: Context): Boolean {
        return DCUtils.isInstallApk(context, PLAY_STORE_PACKAGE)
    }

    private fun launchInAppReview(activity: Activity) {
        val context = activity as Context

        // Without the Play Store package the review API is skipped and the store redirect is tried
        // directly.
        if (!isPlayStoreAvailable(context)) {
            Timber.i("Rating popup: Play Store not available, skipping In-App Review")
            redirectToAppStore(context)
            return
        }

        Timber.i("Rating popup: requesting In-App Review flow")
        val reviewManager: ReviewManager = ReviewManagerFactory.create(context)
        val request = reviewManager.requestReviewFlow()

        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                Timber.i("Rating popup: In-App Review flow launched successfully")
                val reviewInfo: ReviewInfo = task.result
                // launchReviewFlow gives no signal on whether the card was shown, so the
                // lifecycle-based fallback is armed right after it.
                reviewManager.launchReviewFlow(activity, reviewInfo)
                setupReviewFallback(activity)
            } else {
                Timber.e(task.exception, "Rating popup: In-App Review request failed, falling back to store")
                redirectToAppStore(activity as Context)
            }
        }
    }

    private fun setupReviewFallback(activity: Activity) {
        // Shared by the callbacks and the runnable; set when the activity pauses, which is taken
        // as the review card covering it.
        var cardShown = false

        val callbacks = object : Application.ActivityLifecycleCallbacks {
            override fun onActivityPaused(pausedActivity: Activity) {
                if (pausedActivity === activity) {
                    Timber.i("Rating popup: onPause triggered, review card maybe appeared")
                    cardShown = true
                    cancelReviewFallback()
                    // Unregistering inside the callback means only the first pause is acted on.
                    activity.application.unregisterActivityLifecycleCallbacks(this)
                }
            }

            override fun onActivityDestroyed(destroyedActivity: Activity) {
                if (destroyedActivity === activity) {
                    Timber.i("Rating popup: onDestroyed triggered, cancelling review fallback")
                    cancelReviewFallback()
                    // Destroy also cancels the timer, so the runnable does not redirect from a
                    // finished activity.
                    activity.application.unregisterActivityLifecycleCallbacks(this)
                }
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(act: Activity, outState: Bundle) {}
        }

        reviewFallbackRunnable = Runnable {
            // Removes the callbacks here too, for the case where neither pause nor destroy arrived
            // within the timeout.
            activity.application.unregisterActivityLifecycleCallbacks(callbacks)
            // Redirects only when the activity never paused and still has window focus; losing
            // focus without a pause skips the redirect.
            if (!cardShown && activity.hasWindowFocus()) {
                Timber.i("Rating popup: review card did not appear, redirecting to app store")
                redirectToAppStore(activity as Context)
            } else if (cardShown) {
                Timber.i("Rating popup: fallback timeout fired but card already shown, skipping redirect")
            } else {
                Timber.i("Rating popup: fallback timeout fired but activity lost focus, skipping redirect")
            }
        }

        Timber.i("Rating popup: registered fallback, timeout=%dms", REVIEW_CARD_TIMEOUT_MS)
        activity.application.registerActivityLifecycleCallbacks(callbacks)
        handler.postDelayed(reviewFallbackRunnable!!, REVIEW_CARD_TIMEOUT_MS)
    }

    private fun cancelReviewFallback() {
        // Removing the posted runnable stops a redirect that has not fired yet, and clearing the
        // field leaves no stale reference.
        reviewFallbackRunnable?.let {
            handler.removeCallbacks(it)
        }
        reviewFallbackRunnable = null
    }

    private fun redirectToAppStore(context: Context) {
        val packageName = context.packageName
        try {
            Timber.i("Rating popup: redirecting to app store via market://")
            // Tries the market scheme first; any exception from startActivity, such as no app
            // handling it, falls through to the web URL.
            val marketIntent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
            context.startActivity(marketIntent)
        } catch (e: Exception) {
            Timber.w(e, "Rating popup: market:// intent failed, falling back to Play Store URL")
            val webIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
            context.startActivity(webIntent)
        }
    }

    fun clearAllData(context: Context) {
        Timber.i("Rating popup: clearing all rating data")
        // Only the stored data is reset; a pending fallback held in this object is left untouched.
        DCPreferencesUtils.clearRatingPopupData(context)
    }

    private fun getCooldownMs(): Long {
        // 30 × 24 × 60 × 60 × 1000 = 2,592,000,000 ms, more than an Int can hold, so the leading
        // 30L keeps the whole product in Long arithmetic.
        return 30L * 24 * 60 * 60 * 1000 // 30 days
    }
}
