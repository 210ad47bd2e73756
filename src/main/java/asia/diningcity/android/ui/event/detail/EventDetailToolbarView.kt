/*
 * Custom toolbar that inflates its own layout, collects the left and right containers and frames
 * into a view holder, and tints both containers when given a theme. Construction fails fast if the
 * layout lacks any of the four frames. It also adds 1dp of top padding and posts a delayed
 * runnable on the main handler. The two frames get click listeners that share one listener class
 * and differ only by an index: 0 for the right frame, 1 for the left.
 */
package asia.diningcity.android.ui.event.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import asia.diningcity.android.R
import asia.diningcity.android.data.Theme
import asia.diningcity.android.utilities.AppUtils2.getMainHandler
import asia.diningcity.android.utilities.getViewDrawable
import asia.diningcity.android.utilities.viewDpToPx
import app.placeholder.EventDetailToolbarViewHolder
import runnables.DelayedRunnable
import androidx.viewbinding.ViewBindings.findChildViewById

class EventDetailToolbarView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {
    val binding: EventDetailToolbarViewHolder

    init {
        LayoutInflater.from(context).inflate(R.layout.event_detail_toolbar_view, this)
        // Each lookup throws NullPointerException naming the missing resource id, so a layout edit
        // that drops or renames a frame crashes at construction.
        val leftContainer =
            findChildViewById(this, R.id.left_container) as FrameLayout?
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.left_container))
        val leftFrame =
            findChildViewById(this, R.id.left_frame) as FrameLayout?
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.left_frame))
        val rightContainer =
            findChildViewById(this, R.id.right_container) as FrameLayout?
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.right_container))
        val rightFrame =
            findChildViewById(this, R.id.right_frame) as FrameLayout?
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.right_frame))
        binding = EventDetailToolbarViewHolder(this, leftContainer, leftFrame, rightContainer, rightFrame)
        this.setPadding(0, viewDpToPx(1.0f), 0, 0)
        getMainHandler().post(DelayedRunnable(21, this))
        binding.rightFrame.setOnClickListener(EventDetailToolbarClickListener(this, 0))
        binding.leftFrame.setOnClickListener(EventDetailToolbarClickListener(this, 1))
    }

    /**
     * A null theme leaves the current backgrounds unchanged.
     */
    fun setTheme(theme: Theme?) {
        if (theme != null) {
            // Each container loads its own drawable and mutates it, so tinting one does not change
            // the other or other users of the same rounded-corner resource.
            getViewDrawable(R.drawable.bg_rounded_corner)?.mutate()?.let { drawable ->
                drawable.setTint(theme.accentColor)
                binding.leftContainer.background = drawable
            }
            getViewDrawable(R.drawable.bg_rounded_corner)?.mutate()?.let { drawable ->
                drawable.setTint(theme.accentColor)
                binding.rightContainer.background = drawable
            }
        }
    }
}
