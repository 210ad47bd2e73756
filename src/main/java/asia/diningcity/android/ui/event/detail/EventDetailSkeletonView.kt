package asia.diningcity.android.ui.event.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import asia.diningcity.android.databinding.ViewEventDetailSkeletonBinding

/**
 * The placeholder shown over the event detail page while its content loads.
 */
class EventDetailSkeletonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewEventDetailSkeletonBinding.inflate(LayoutInflater.from(context), this, true)
}
