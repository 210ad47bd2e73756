/*
 * A frame view that inflates its banner layout into itself and shows a square image as wide as the
 * screen. It also holds a count container that is shown only for a positive count and tinted with
 * the theme's accent colour. Both child views are looked up lazily, so nothing may touch them
 * before the inflate in init has run. Taps on the image go to a ClickDispatcher built with this
 * view.
 */
package asia.diningcity.android.ui.event.detail

import android.graphics.drawable.Drawable
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import asia.diningcity.android.R
import asia.diningcity.android.data.Theme
import asia.diningcity.android.ds.DsImageView
import asia.diningcity.android.utilities.AppUtils2
import asia.diningcity.android.utilities.getViewDrawable
import app.ui.handlers.ClickDispatcher

public class EventDetailBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * findViewById runs on first access only, so the first access must follow the inflate in init;
     * if the lookup returns null, the non-null property type makes that access throw.
     */
    private val ivBanner: DsImageView by lazy { findViewById<DsImageView>(R.id.ivBanner) }
    private val lyCount: LinearLayout by lazy { findViewById<LinearLayout>(R.id.lyCount) }

    init {
        View.inflate(context, R.layout.event_detail_banner, this)

        // Touching ivBanner here, just after the inflate, is what first resolves the lazy lookup.
        ivBanner.setOnClickListener(ClickDispatcher(10, this))
    }

    /**
     * The count value is not written to any view here; zero or a negative count hides the
     * container and leaves no space for it.
     */
    @SuppressLint("SetTextI18n")
    fun setCount(count: Int) {
        if (count > 0) {
            lyCount.visibility = View.VISIBLE
        } else {
            lyCount.visibility = View.GONE
        }
    }

    public fun setTheme(theme: Theme?) {

        // A null theme leaves the container's current background unchanged.
        theme ?: return

        // mutate gives this drawable its own state, so the tint does not spread to other uses of
        // the same resource.
        val drawable = getViewDrawable(R.drawable.event_date_bg)?.mutate()
        if (drawable != null) {
            drawable.setTint(theme.accentColor)

            lyCount.background = drawable
        }
    }

    public fun setUrl(url: String) {

        // Screen width in pixels is used for both sides, so a 1080 px wide screen requests a 1080
        // x 1080 image.
        val size = AppUtils2.getScreenSize(context).x

        AppUtils2.loadImageOrDefault(
            url, ivBanner, size, size, { EventDetailBannerViewFinder(this, 0).invoke() as Drawable? }
        )
    }

    private companion object {
        const val DEFAULT_VALUE = 0
    }
}
