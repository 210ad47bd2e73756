/*
 * Wraps a page's root view and lays a plain view over the status bar area, white by default. The
 * wrapped view's top margin then depends on the current FullscreenMode. Instances are meant to
 * come from wrap, which runs the private setup once. On API 30 and later, window insets resize the
 * cover and can set bottom padding. setupStatusBar can later change the mode or the cover colour.
 */
package asia.diningcity.android.component

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets
import android.widget.FrameLayout

import asia.diningcity.android.FullscreenMode
import asia.diningcity.android.R
import asia.diningcity.android.utilities.Utils

/**
 * 狀態列處理
 */
class RootFragmentLayout : FrameLayout {

    /**
     * Default mode; wrap overwrites it during setup.
     */
    private var statusBarType: FullscreenMode = FullscreenMode.fullscreen_none
    private var bizRootView: View? = null
    private var statusBarCover: View? = null
    private var pageContext: PageContext? = null

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr) {
        // The wrapper fills its parent in both directions, whichever constructor builds it.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT,
        )
    }

    private fun setup(
        rootView: View,
        hasBottomPadding: Boolean,
        type: FullscreenMode,
        host: PageContext
    ) {
        bizRootView = rootView
        statusBarType = type
        pageContext = host

        val mainParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        // The page view is added first, so the cover added afterwards is drawn on top of it.
        addView(rootView, mainParams)

        // The host's activity() result is cast to Activity to measure the status bar height.
        val activity = pageContext!!.activity() as Activity
        val statusBarHeight = Utils.getStatusBarHeight(activity)
        statusBarCover = View(context)
        statusBarCover!!.setBackgroundColor(Color.WHITE)
        statusBarCover!!.id = R.id.dc_fragment_logic_root_status
        val statusBarParams = LayoutParams(LayoutParams.MATCH_PARENT, statusBarHeight)
        addView(statusBarCover, statusBarParams)

        // The insets listener only exists on API 30 and later; older versions keep the height
        // measured above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            setOnApplyWindowInsetsListener { _, insets ->
                val safeInsets = insets.getInsets(WindowInsets.Type.systemBars())
                // The cover is re-parameterised only when the top inset differs from its current
                // height.
                if (statusBarCover!!.layoutParams.height != safeInsets.top) {
                    statusBarCover!!.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, safeInsets.top)
                }
                if (hasBottomPadding && paddingBottom != safeInsets.bottom) {
                    // This passes zero for left, top and right, so any other padding on the
                    // wrapper is replaced.
                    setPadding(0, 0, 0, safeInsets.bottom)
                }
                updateStatusBar()
                // The insets are returned unchanged rather than consumed.
                insets
            }
        }
        updateStatusBar()
    }

    /**
     * Needs setup to have run first, because both views are dereferenced with !!.
     */
    private fun updateStatusBar() {
        val height = statusBarCover!!.layoutParams.height
        when (statusBarType) {
            FullscreenMode.fullscreen_none -> {
                statusBarCover!!.visibility = View.VISIBLE
                // Example: with a cover 63 px tall, the content gets a 63 px top margin and starts
                // just below the cover.
                bizRootView!!.setTopMargin(height)
            }

            FullscreenMode.fullscreen_show_status -> {
                statusBarCover!!.visibility = View.VISIBLE
                // The content starts at the top, under the visible cover.
                bizRootView!!.setTopMargin(0)
            }

            FullscreenMode.fullscreen_hide_status -> {
                statusBarCover!!.visibility = View.GONE
                bizRootView!!.setTopMargin(0)
            }
            else -> {
            }
        }
    }

    private fun View.setTopMargin(value: Int) {
        val params = layoutParams
        // Only margin-capable params are changed. The page view was added with FrameLayout params,
        // so it qualifies.
        if (params is MarginLayoutParams) {
            params.topMargin = value
            // Setting the params again applies the new margin.
            layoutParams = params
        }
    }

    fun setupStatusBar(type: FullscreenMode?, color: Int?) {
        // A null argument leaves that setting as it is. A non-null type before setup would fail in
        // updateStatusBar, whereas a colour is then just dropped.
        type?.let {
            statusBarType = it
            updateStatusBar()
        }
        color?.let {
            statusBarCover?.setBackgroundColor(it)
        }
    }

    fun getPageContext(): PageContext? = pageContext

    companion object {
        @JvmStatic
        fun wrap(rootView: View, hasBottomPadding: Boolean, host: PageContext): RootFragmentLayout {
            return wrap(rootView, hasBottomPadding, FullscreenMode.fullscreen_none, host)
        }

        @JvmStatic
        fun wrap(
            rootView: View,
            hasBottomPadding: Boolean,
            type: FullscreenMode,
            host: PageContext
        ): RootFragmentLayout {
            // The wrapper borrows the context of the view it wraps.
            return RootFragmentLayout(rootView.context).also {
                it.setup(rootView, hasBottomPadding, type, host)
            }
        }
    }
}
