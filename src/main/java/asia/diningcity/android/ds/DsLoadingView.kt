/*
 * Wraps a Lottie animation whose fill color and size can be set. The constructor inflates the
 * layout, centers the animation, hooks the color callback, then applies the color and size from
 * XML or the default size. Later loadingColor or setLoadingSize calls change the running
 * animation.
 */
package asia.diningcity.android.ds

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import asia.diningcity.android.R
import asia.diningcity.android.utilities.getViewDimensionPixelSize
import com.airbnb.lottie.LottieAnimationView
import databinding.DsLoadingViewBinding
import androidx.core.view.ViewCompat
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback

class DsLoadingView : FrameLayout {

    private val binding: DsLoadingViewBinding

    private val colorProperty: LottieValueCallback<Int>

    /**
     * The initializer writes the field without the setter, so colorProperty can be created later
     * in the constructor. Each later change updates the callback and redraws.
     */
    var loadingColor: Int = -1
        set(color) {
            field = color
            colorProperty.setValue(color)
            binding.animationView.invalidate()
        }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        LayoutInflater.from(context).inflate(R.layout.layout_ds_loading_view, this)
        val animationView = ViewCompat.requireViewById<LottieAnimationView>(this, R.id.animationView)
                ?: throw NullPointerException(
                        "Missing required view with ID: " + resources.getResourceName(R.id.animationView)
                )
        binding = DsLoadingViewBinding(this, animationView)

        (binding.animationView.layoutParams as? FrameLayout.LayoutParams)?.apply {
            gravity = Gravity.CENTER
        }

        // Must exist before loadingColor is assigned below, because the setter writes to it. The
        // KeyPath "**" wildcard matches every "Fill 1" at any depth.
        colorProperty = LottieValueCallback(loadingColor)

        // Tints the animation's fills with the loading color.
        binding.animationView.addValueCallback(
                KeyPath("**", "Fill 1"),
                LottieProperty.COLOR,
                colorProperty
        )

        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.LoadingView, 0, 0)
            try {
                // Reads the first and second entries of the LoadingView styleable by position, as
                // the color and the size.
                loadingColor = a.getColor(0, -1)
                setLoadingSize(a.getDimensionPixelSize(
                        1,
                        getViewDimensionPixelSize(R.dimen.dimen_course_view)
                ))
            } finally {
                a.recycle()
            }
        } else {
            setLoadingSize(getViewDimensionPixelSize(R.dimen.dimen_course_view))
        }
    }


    /**
     * The view is made three times as tall, with negative top and bottom margins of one size each,
     * so it takes only one size of vertical space. For size 40 the height is 120 with margins of
     * -40. The width is left as it is.
     */
    fun setLoadingSize(size: Int) {
        val params = binding.animationView.layoutParams as ViewGroup.MarginLayoutParams
        params.height = size * 3
        params.topMargin = -size
        params.bottomMargin = -size
        binding.animationView.layoutParams = params
    }
}
