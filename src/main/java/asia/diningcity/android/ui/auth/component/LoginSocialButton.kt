/*
 * A framed button that shows a social-login icon and can switch to a loading indicator after a
 * short delay.
 */
package asia.diningcity.android.ui.auth.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import asia.diningcity.android.R
import asia.diningcity.android.ds.DsLoadingView
import asia.diningcity.android.utilities.AppUtils2

class LoginSocialButton(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs) {

    /**
     * The lookups are lazy because property initializers run before init inflates the layout; the
     * !! fails if an id is missing.
     */
    private val viewImageLazy = lazy { findViewById<ImageView>(R.id.viewImage)!! }
    private val viewLoadingLazy = lazy { findViewById<DsLoadingView>(R.id.viewLoading)!! }

    // Swaps the icon for the loading indicator
    private val loadingRunnable = Runnable {
        viewImage.visibility = GONE
        viewLoading.visibility = VISIBLE
    }

    private val viewImage: ImageView
        get() = viewImageLazy.value

    private val viewLoading: DsLoadingView
        get() = viewLoadingLazy.value

    init {
        // Inflating with attachToRoot set to true puts the layout's views inside this FrameLayout.
        LayoutInflater.from(context).inflate(R.layout.layout_single_login_btn, this, true)
        setBackgroundResource(R.drawable.button_background_solid_stroke)
    }

    fun setImageResource(resId: Int) {
        viewImage.setImageResource(resId)
    }

    fun setLoading(loading: Boolean) {
        // Any pending swap is cancelled first. A setLoading(false) within 300 ms keeps the icon
        // and no spinner flashes, and repeated true calls restart the delay.
        AppUtils2.getMainHandler().removeCallbacks(loadingRunnable)
        if (loading) {
            AppUtils2.getMainHandler().postDelayed(loadingRunnable, 300L)
        } else {
            viewLoading.visibility = GONE
            viewImage.visibility = VISIBLE
        }
    }
}
