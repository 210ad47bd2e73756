/*
 * Draws a horizontal progress bar by sliding a filled child view left inside a rounded, clipped
 * frame. Setting progress clamps it to 0..1 and shifts the child so only the matching fraction of
 * it stays visible. Each layout pass applies the shift again once the width is known.
 */
package asia.diningcity.android.ds

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import asia.diningcity.android.R
import asia.diningcity.android.utilities.getViewColor
import asia.diningcity.android.utilities.getViewDrawable
import androidx.viewbinding.ViewBindings
import android.view.View
import asia.diningcity.android.databinding.ViewDsProgressBinding

class DsProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : FrameLayout(
        context, attrs, 0) {
    var progress: Float = 0f
        set(value) {
            // Example: 1.4 becomes 1 and -0.2 becomes 0.
            field = value.coerceIn(0f, 1f)
            updateTranslation(field)
        }

    private val binding: ViewDsProgressBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_ds_progress, this)

        val header =
                ViewBindings.findChildViewById<View>(this, R.id.level_bg)
        val footer =
                (header?.let { ViewBindings.findChildViewById<View>(this, R.id.level_progress) })
        // If either required child is absent from the layout, this fails before binding and names
        // the missing view's resource.
        if (header == null || footer == null) {
            val missingId =
                    (if (header == null) R.id.level_bg else R.id.level_progress)
            val resources =
                    getResources()
            val name =
                    (resources.getResourceName(missingId))
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        binding = ViewDsProgressBinding.bind(this)

        clipToOutline = true
        outlineProvider = ProgressOutlineProvider(this)

        setProgressColor(getViewColor(R.color.colorGrey))
    }

    /**
     * Before the first layout the width is 0, so the bar is pushed far off-screen. Otherwise,
     * width 200 and value 0.25 give -150, which leaves the left quarter showing.
     */
    fun updateTranslation(
    value: Float
    ) {
        (if (width <= 0) binding.levelProgress.setTranslationX(-10000f) else
            binding.levelProgress.setTranslationX(-(1 - value) * width))
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        updateTranslation(progress)
    }

    fun setProgressColor(
        color: Int
    ){
        // mutate gives this view its own drawable, so the tint does not spread to other users of
        // the same resource.
        getViewDrawable(R.drawable.bg_rect_4)?.mutate()?.let { drawable ->
            drawable.setTint(color)
            binding.levelProgress.background = drawable
        }
    }
}
