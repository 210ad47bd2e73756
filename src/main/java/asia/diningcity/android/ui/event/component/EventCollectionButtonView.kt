/*
 * Makes the middle image of a collection button bob on a spring. Attaching posts a first upward
 * nudge after 800 ms, and each nudge runs one spring on the image's vertical translation.
 * pendingNudge tracks the newest nudge, so detaching can cancel it and put the image back at rest.
 */
package asia.diningcity.android.ui.event.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import asia.diningcity.android.R
import asia.diningcity.android.ds.DsImageView
import asia.diningcity.android.utilities.getViewDimension

class EventCollectionButtonView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    private val ivMiddle: DsImageView
        get() = ivMiddleLazy.value as DsImageView
    private val ivMiddleLazy = lazy { EventCollectionMapLookup(this, 3).invoke() }

    private var pendingNudge: Runnable? = null

    /**
     * Turning off child and padding clipping lets the raised image draw past its own bounds
     * instead of being cut off at the top.
     */
    init {
        setClipToPadding(false)
        setClipChildren(false)
        View.inflate(context, R.layout.view_collection_button, this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Building the runnable stores it in pendingNudge before it is posted.
        ivMiddle.postDelayed(SpringNudgeRunnable(ivMiddle, true), 800L)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        pendingNudge?.let { ivMiddle.removeCallbacks(it) }
        // Clearing the field also makes any nudge already taken off the queue return at its
        // identity check.
        pendingNudge = null
        ivMiddle.setTranslationY(0f)
    }

    inner class SpringNudgeRunnable(
        @JvmField val imageView: DsImageView,
        @JvmField val moveUp: Boolean
    ) : Runnable {

        // The newest nudge, the first or one the spring's end posts, is the one detach removes.
        init {
            pendingNudge = this
        }

        override fun run() {
            val view = this@EventCollectionButtonView as View
            // A posted runnable can still fire after detach, so no spring is started on a detached
            // view, nor by a nudge a newer chain has replaced.
            if (!view.isAttachedToWindow() || pendingNudge !== this) {
                return
            }

            val dimensionPixelSize = view.getViewDimension(R.dimen.ds_space_8)
            // An upward nudge targets minus the dimension, for example -16 when it resolves to 16
            // px; a downward one returns to 0.
            val targetY = if (moveUp) -dimensionPixelSize else 0f
            val spring = SpringAnimation(imageView, DynamicAnimation.TRANSLATION_Y, targetY)
            val force = SpringForce(targetY)
            force.setStiffness(350.0f)
            // A damping ratio of 0.2 is far below 1, so the image overshoots and bounces several
            // times before it settles.
            force.setDampingRatio(0.2f)
            spring.setSpring(force)
            spring.addEndListener(EventCollectionButtonAnimator(this, this@EventCollectionButtonView))
            spring.start()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
