/*
 * Wraps a page in a frame that acts as the page context for the views inside it, forwarding each
 * of those calls to the fragment in pageFragment, and places a status-bar view above the content.
 * applyFullscreenMode reads fullscreenMode and the status bar view's current height to show or
 * hide that view and set the content's top margin. InsetsListener calls it again after it resizes
 * the status bar view.
 */
package asia.diningcity.android.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import asia.diningcity.android.FullscreenMode
import asia.diningcity.android.fragments.DCBaseFragment

class FullscreenLayout(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
) : FrameLayout(context, attrs, defStyleAttr), PageContext {

    lateinit var fullscreenMode: FullscreenMode
    /**
     * Must be set before any page-context call; while it is null each of those calls throws a
     * NullPointerException.
     */
    var pageFragment: DCBaseFragment? = null

    val pageContext: FragmentHost? get() = pageFragment

    // As the page context of the views inside, each call goes to the fragment this layout wraps.
    override fun activity() = pageFragment!!.requireActivity()
    override fun fragment(): Fragment = pageFragment!!
    override fun onBackPressed() = activity().onBackPressedDispatcher.onBackPressed()
    override fun pop() = DCBaseFragment.popFragment()
    override fun replace(fragment: Fragment) = pageFragment!!.replaceFragment(fragment, true)
    override fun sendDeepLink(url: String) = pageFragment!!.sendDeepLink(url)
    override fun sendDeepLink(url: String, attachedData: Any?) = pageFragment!!.sendDeepLink(attachedData, url)
    override fun sendPageEvent(action: String, data: Any?) = pageFragment!!.showError(data, action)
    override fun registerPageEventListener(listener: PageEventListener) { pageFragment!!.listeners.add(listener) }
    override fun unregisterPageEventListener(listener: PageEventListener) { pageFragment!!.listeners.remove(listener) }

    /**
     * Both views and fullscreenMode must be assigned before applyFullscreenMode runs, which
     * dereferences these two with !!.
     */
    var contentView: View? = null
    var statusBarView: View? = null

    fun applyFullscreenMode() {
        val layoutParams = statusBarView!!.layoutParams
        // In fullscreen_none this height becomes the content's top margin, so a 72 px status bar
        // view pushes the content down 72 px; the other two modes let the content start at the
        // top.
        val statusBarHeight = layoutParams.height

        when (fullscreenMode) {
            FullscreenMode.fullscreen_none -> {
                statusBarView!!.visibility = VISIBLE
                contentView.setViewTopMargin(statusBarHeight)
            }

            FullscreenMode.fullscreen_show_status -> {
                statusBarView!!.visibility = VISIBLE
                contentView.setViewTopMargin(0)
            }

            FullscreenMode.fullscreen_hide_status -> {
                statusBarView!!.visibility = GONE
                contentView.setViewTopMargin(0)
            }
        }
    }

    companion object {

        const val DEFAULT_MODE: Int = 0

        /**
         * Layouts whose params are not MarginLayoutParams are left untouched; reassigning the
         * params requests a new layout pass.
         */
        private fun View?.setViewTopMargin(topMargin: Int) {
            val view = this!!
            val layoutParams = view.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.topMargin = topMargin
                view.layoutParams = layoutParams
            }
        }
    }
}
