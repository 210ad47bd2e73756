/*
 * Watches the application's activity lifecycle for one host activity while an in-app review may be
 * on screen. A pause of the host sets the shared reviewShown flag. Either a pause or destruction
 * of the host cancels the pending ratingListener on RatingPopupHelper.mainHandler and unregisters
 * this callback. The creator registers it and keeps the flag reference to read afterwards.
 */
package asia.diningcity.android.utilities

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import kotlin.jvm.internal.Ref
import timber.log.Timber

class RatingPopupLifecycleCallbacks(
    private val host: FragmentActivity,
    private val reviewShown: Ref.BooleanRef
) : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(pausedActivity: Activity) {
        // Identity comparison, so only the exact host instance counts, not another instance of the
        // same activity class.
        if (pausedActivity === host) {
            Timber.i("Rating popup: onPause triggered, review card maybe appeared")
            reviewShown.element = true
            RatingPopupHelper.ratingListener?.let { RatingPopupHelper.mainHandler.removeCallbacks(it) }
            RatingPopupHelper.ratingListener = null
            host.application.unregisterActivityLifecycleCallbacks(this)
        }
    }

    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(act: Activity, outState: Bundle) {}

    /**
     * Clears the pending fallback without setting reviewShown. Because both handlers unregister,
     * only the first host event to arrive takes effect.
     */
    override fun onActivityDestroyed(destroyedActivity: Activity) {
        if (destroyedActivity === host) {
            Timber.i("Rating popup: onDestroyed triggered, cancelling review fallback")
            RatingPopupHelper.ratingListener?.let { RatingPopupHelper.mainHandler.removeCallbacks(it) }
            RatingPopupHelper.ratingListener = null
            host.application.unregisterActivityLifecycleCallbacks(this)
        }
    }
}
