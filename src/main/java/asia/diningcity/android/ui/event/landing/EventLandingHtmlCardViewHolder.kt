/*
 * Renders an event landing HTML card whose title and body can each be plain text, simple HTML or
 * complex HTML, and picks a TextView or a WebView for each field. bind sorts each field with
 * isRichText and isSimpleHtml, chooses one of four HTML templates, sets up the WebView through
 * setupWebView and loads the formatted page. Each template's script measures the #content element
 * and calls Android.reportHeight. HeightReporter converts that value to device pixels and applies
 * it on the main thread, so each WebView starts at a fixed height and then resizes to fit its
 * content. bind also remembers the last data and background color so it can skip identical
 * rebinds.
 */
package asia.diningcity.android.ui.event.landing

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import asia.diningcity.android.R
import asia.diningcity.android.databinding.EventLandingHtmlCardViewBinding
import asia.diningcity.android.model.ContentCardModel
import asia.diningcity.android.model.EventLandingInfoModel
import asia.diningcity.android.utilities.ResUtil
import asia.diningcity.android.utilities.Utils

/**
 * ViewHolder for the HTML card layout.
 * Shows a content card with optional WebView for rich text.
 * WebViews measure their own content height via JavascriptInterface and self-size.
 */
class EventLandingHtmlCardViewHolder(private val binding: EventLandingHtmlCardViewBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        private const val TAG = "HtmlCardVH"

        /**
         * Used for simple content HTML. The template goes through String.format with the content
         * as its single %s argument, so any literal percent sign in the template must be written
         * as %% (which is why the complex templates write '100%%'). Percent signs inside the
         * content are inserted unchanged. Its script measures once, 50 ms after parsing, takes the
         * larger of offsetHeight and scrollHeight, adds 8 CSS px and reports the result.
         */
        private const val CONTENT_HTML_TEMPLATE = """<!doctype html>
<html>
<head><meta charset="utf-8">
<meta name="viewport" content="width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no">
<style>
  html, body { height: auto; min-height: 0; }
  body {
    color: #252525;
    font-family: -apple-system, BlinkMacSystemFont, Helvetica, Arial, sans-serif;
    font-size: 16px;
    line-height: 1.42;
    margin: 0; padding: 12px;
    word-wrap: break-word;
  }
  h1, h2, h3, h4, h5, h6, p { margin: 0 0 14px 0; }
  h1 { font-size: 24px; line-height: 1.25; font-weight: 700; }
  h2 { font-size: 22px; line-height: 1.27; font-weight: 700; }
  h3 { font-size: 18px; line-height: 1.33; font-weight: 700; }
  a { color: #007AFF; font-weight: 700; text-decoration: underline; }
</style></head>
<body><div id="content" style="overflow:hidden">%s</div>
<script>
setTimeout(function() {
    var el = document.getElementById('content');
    var h = Math.max(el.offsetHeight, el.scrollHeight) + 8;
    if (h > 0) Android.reportHeight(h);
}, 50);
</script>
</body>
</html>"""

        // Complex HTML: adds fallbacks for older WebViews and re-measures after load.
        private const val CONTENT_HTML_TEMPLATE_COMPLEX = """<!doctype html>
<html>
<head><meta charset="utf-8">
<meta name="viewport" content="width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no">
<style>
  html, body { height: auto; min-height: 0; }
  body {
    color: #252525;
    font-family: -apple-system, BlinkMacSystemFont, Helvetica, Arial, sans-serif;
    font-size: 16px;
    line-height: 1.42;
    margin: 0; padding: 0;
    word-wrap: break-word;
  }
  h1, h2, h3, h4, h5, h6, p { margin: 0 0 14px 0; }
  h1 { font-size: 24px; line-height: 1.25; font-weight: 700; }
  h2 { font-size: 22px; line-height: 1.27; font-weight: 700; }
  h3 { font-size: 18px; line-height: 1.33; font-weight: 700; }
  a { color: #007AFF; font-weight: 700; text-decoration: underline; }
  /* Fallback: if backdrop-filter fails, ensure overlay is opaque enough for text readability */
  /* inset shorthand not supported on WebView < Chrome 87;
     absolutely positioned elements with inset:0 collapse to 0x0 without this */
  #content [style*="inset:"] { top: 0; right: 0; bottom: 0; left: 0; }
  @supports not ((-webkit-backdrop-filter: blur(1px)) or (backdrop-filter: blur(1px))) {
    #content [style*="backdrop-filter"] {
      background-color: rgba(78, 82, 86, 0.65) !important;
    }
  }
  /* Pseudo-element inset fallback: parsed at load time */
  #content *::before, #content *::after { top: 0 !important; right: 0 !important; bottom: 0 !important; left: 0 !important; }
</style></head>
<body><div id="content" style="overflow:hidden; margin:0; padding:0">%s</div>
<script>
// Inset fallback for inline styles on older WebViews
(function() {
    var all = document.querySelectorAll('#content [style]');
    for (var i = 0; i < all.length; i++) {
        var s = all[i].getAttribute('style') || '';
        if (s.indexOf('inset:') !== -1) {
            all[i].style.top = '0';
            all[i].style.right = '0';
            all[i].style.bottom = '0';
            all[i].style.left = '0';
        }
    }
})();
// Backdrop-filter fallback for older WebViews that don't support it
(function() {
    var supportsBackdrop = false;
    try {
        supportsBackdrop = CSS.supports('backdrop-filter', 'blur(1px)') ||
                           CSS.supports('-webkit-backdrop-filter', 'blur(1px)');
    } catch(e) {
        var el = document.createElement('div');
        supportsBackdrop = 'backdropFilter' in el.style || 'webkitBackdropFilter' in el.style;
    }
    if (!supportsBackdrop) {
        var all = document.querySelectorAll('#content [style]');
        for (var i = 0; i < all.length; i++) {
            var s = all[i].getAttribute('style') || '';
            if (s.indexOf('backdrop-filter') !== -1 || s.indexOf('webkit-backdrop-filter') !== -1) {
                all[i].style.setProperty('background', 'rgba(78,82,86,0.65)', 'important');
                all[i].style.setProperty('backdrop-filter', 'none', 'important');
                all[i].style.setProperty('-webkit-backdrop-filter', 'none', 'important');
            }
        }
    }
})();

// gap-in-flexbox fallback: gap only works in flexbox since Chrome 84.
// On older WebViews, gap is silently ignored → items crowd together → layout breaks.
(function() {
    var testEl = document.createElement('div');
    testEl.style.cssText = 'display:flex;gap:10px;position:absolute;visibility:hidden;';
    testEl.innerHTML = '<div style="width:10px;height:10px"></div><div style="width:10px;height:10px"></div>';
    document.body.appendChild(testEl);
    var children = testEl.children;
    // If gap works in flexbox: second child offsetLeft >= 20 (10px width + 10px gap)
    // If gap ignored:            second child offsetLeft == 10  (just after first child)
    var gapWorks = children.length >= 2 && children[1].offsetLeft >= 20;
    document.body.removeChild(testEl);
    if (!gapWorks) {
        var containers = document.querySelectorAll('#content [style*="display:flex"]');
        for (var i = 0; i < containers.length; i++) {
            var style = containers[i].getAttribute('style') || '';
            var gapMatch = style.match(/gap\s*:\s*(\d+)px/);
            var gapPx = gapMatch ? parseInt(gapMatch[1], 10) : 24;
            var kids = containers[i].children;
            for (var j = 0; j < kids.length; j++) {
                kids[j].style.width = '100%%';
                kids[j].style.marginBottom = gapPx + 'px';
            }
            if (kids.length > 0) {
                kids[kids.length - 1].style.marginBottom = '0';
            }
        }
    }
})();
function report() {
    var el = document.getElementById('content');
    if (!el) return;
    var h = Math.max(el.offsetHeight, el.scrollHeight);
    if (h > 0) Android.reportHeight(h);
}
// Fast first paint
setTimeout(report, 50);
// Wait for images to load, then re-measure
window.addEventListener('load', function() { setTimeout(report, 100); });
// Safety net: re-measure after 1s in case load event already fired
setTimeout(report, 1000);
</script>
</body>
</html>"""

        /**
         * Title version of CONTENT_HTML_TEMPLATE: centered, bold 24px text with tighter heading
         * margins, while paragraphs use normal weight, 16px and left alignment. It reports its
         * height once at 50 ms with the same 8 px allowance.
         */
        private const val TITLE_HTML_TEMPLATE = """<!doctype html>
<html>
<head><meta charset="utf-8">
<meta name="viewport" content="width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no">
<style>
  html, body { height: auto; min-height: 0; }
  body {
    color: #252525;
    font-family: -apple-system, BlinkMacSystemFont, Helvetica, Arial, sans-serif;
    font-size: 24px;
    font-weight: 700;
    line-height: 1.25;
    margin: 0; padding: 0;
    text-align: center;
    word-wrap: break-word;
  }
  h1, h2, h3, h4, h5, h6 { margin: 0 0 4px 0; }
  h1 { font-size: 24px; }
  h2 { font-size: 22px; }
  h3 { font-size: 18px; }
  p { margin: 0 0 4px 0; font-weight: normal; font-size: 16px; text-align: left; }
  a { color: #007AFF; font-weight: 700; text-decoration: underline; }
</style></head>
<body><div id="content" style="overflow:hidden">%s</div>
<script>
setTimeout(function() {
    var el = document.getElementById('content');
    var h = Math.max(el.offsetHeight, el.scrollHeight) + 8;
    if (h > 0) Android.reportHeight(h);
}, 50);
</script>
</body>
</html>"""

        // Complex Title HTML: render at measurement height, re-measure after load.
        private const val TITLE_HTML_TEMPLATE_COMPLEX = """<!doctype html>
<html>
<head><meta charset="utf-8">
<meta name="viewport" content="width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no">
<style>
  html, body { height: auto; min-height: 0; }
  body {
    color: #252525;
    font-family: -apple-system, BlinkMacSystemFont, Helvetica, Arial, sans-serif;
    font-size: 24px;
    font-weight: 700;
    line-height: 1.25;
    margin: 0; padding: 0;
    text-align: center;
    word-wrap: break-word;
  }
  h1, h2, h3, h4, h5, h6 { margin: 0 0 4px 0; }
  h1 { font-size: 24px; }
  h2 { font-size: 22px; }
  h3 { font-size: 18px; }
  p { margin: 0 0 4px 0; font-weight: normal; font-size: 16px; text-align: left; }
  a { color: #007AFF; font-weight: 700; text-decoration: underline; }
  /* Override border-radius to match container corner radii: TL=32 TR=16 BR=32 BL=32 */
  #content .raw-html-embed > div { border-radius: 32px 16px 32px 32px !important; }
  /* inset shorthand not supported on WebView < Chrome 87 */
  #content [style*="inset:"] { top: 0; right: 0; bottom: 0; left: 0; }
  @supports not ((-webkit-backdrop-filter: blur(1px)) or (backdrop-filter: blur(1px))) {
    #content [style*="backdrop-filter"] {
      background-color: rgba(78, 82, 86, 0.65) !important;
    }
  }
</style></head>
<body><div id="content" style="overflow:hidden; margin:0; padding:0">%s</div>
<script>
// Inset fallback for inline styles on older WebViews
(function() {
    var all = document.querySelectorAll('#content [style]');
    for (var i = 0; i < all.length; i++) {
        var s = all[i].getAttribute('style') || '';
        if (s.indexOf('inset:') !== -1) {
            all[i].style.top = '0'; all[i].style.right = '0';
            all[i].style.bottom = '0'; all[i].style.left = '0';
        }
    }
})();
// Backdrop-filter fallback
(function() {
    var supportsBackdrop = false;
    try {
        supportsBackdrop = CSS.supports('backdrop-filter', 'blur(1px)') ||
                           CSS.supports('-webkit-backdrop-filter', 'blur(1px)');
    } catch(e) {
        var el = document.createElement('div');
        supportsBackdrop = 'backdropFilter' in el.style || 'webkitBackdropFilter' in el.style;
    }
    if (!supportsBackdrop) {
        var all = document.querySelectorAll('#content [style]');
        for (var i = 0; i < all.length; i++) {
            var s = all[i].getAttribute('style') || '';
            if (s.indexOf('backdrop-filter') !== -1 || s.indexOf('webkit-backdrop-filter') !== -1) {
                all[i].style.setProperty('background', 'rgba(78,82,86,0.65)', 'important');
                all[i].style.setProperty('backdrop-filter', 'none', 'important');
                all[i].style.setProperty('-webkit-backdrop-filter', 'none', 'important');
            }
        }
    }
})();

// gap-in-flexbox fallback for WebView < Chrome 84
(function() {
    var testEl = document.createElement('div');
    testEl.style.cssText = 'display:flex;gap:10px;position:absolute;visibility:hidden;';
    testEl.innerHTML = '<div style="width:10px;height:10px"></div><div style="width:10px;height:10px"></div>';
    document.body.appendChild(testEl);
    var children = testEl.children;
    var gapWorks = children.length >= 2 && children[1].offsetLeft >= 20;
    document.body.removeChild(testEl);
    if (!gapWorks) {
        var containers = document.querySelectorAll('#content [style*="display:flex"]');
        for (var i = 0; i < containers.length; i++) {
            var style = containers[i].getAttribute('style') || '';
            var gapMatch = style.match(/gap\s*:\s*(\d+)px/);
            var gapPx = gapMatch ? parseInt(gapMatch[1], 10) : 24;
            var kids = containers[i].children;
            for (var j = 0; j < kids.length; j++) {
                kids[j].style.width = '100%%';
                kids[j].style.marginBottom = gapPx + 'px';
            }
            if (kids.length > 0) {
                kids[kids.length - 1].style.marginBottom = '0';
            }
        }
    }
})();
function report() {
    var el = document.getElementById('content');
    if (!el) return;
    var h = Math.max(el.offsetHeight, el.scrollHeight);
    if (h > 0) Android.reportHeight(h);
}
setTimeout(report, 50);
window.addEventListener('load', function() { setTimeout(report, 100); });
setTimeout(report, 1000);
</script>
</body>
</html>"""
    }

    /**
     * Data and background color from the last full bind. bind compares against them at its start
     * so it can skip reloading both WebViews when nothing changed.
     */
    private var lastBoundData: ContentCardModel? = null
    /**
     * Stays null until the first bind finishes, so the first call can never take the early return.
     */
    private var lastBoundLandingBgColor: Int? = null

    // JavaScript interface for self-sizing WebViews.
    private inner class HeightReporter(private val webView: WebView) {
        /**
         * WebView calls JavaScript interface methods on its own background thread, not the UI
         * thread, so the layout change is posted to the main-thread handler. The height arrives in
         * CSS pixels and is scaled by screen density, e.g. 250 at density 3.0 becomes 750 px. A
         * non-positive value or a value equal to the current height is ignored, so the repeated
         * reports from the complex templates only trigger a layout when the size actually changes.
         */
        @android.webkit.JavascriptInterface
        fun reportHeight(height: Float) {
            handler.post {
                val px = (height * webView.resources.displayMetrics.density).toInt()
                if (px > 0 && webView.layoutParams.height != px) {
                    webView.layoutParams.height = px
                    webView.requestLayout()
                }
            }
        }
    }

    /**
     * Main-looper handler shared by every HeightReporter this holder creates. It exists from
     * construction, before any page can report a height.
     */
    private val handler = android.os.Handler(android.os.Looper.getMainLooper())

    /**
     * The order of steps matters. Background and padding are reset first, then the title branch
     * runs, which may move wvTitle to a new parent and override both. Content and the background
     * image come after that. Because the reset runs on every bind, a holder recycled from a
     * complex title gets its tinted background and top padding back.
     */
    fun bind(data: ContentCardModel, landingInfo: EventLandingInfoModel?) {
        // The landing background color, with ds_surface_page passed to parseColor as the second
        // argument. It is reused below to tint the card and as part of the rebind check.
        val defaultBgColor = Utils.parseColor(landingInfo?.landingBgColor, ResUtil.color(itemView, R.color.ds_surface_page))
        // Returns early when the same card (compared with equals) is bound again with an unchanged
        // color. Reloading would reset each WebView to its fixed starting height and run the
        // measuring scripts again.
        if (data == lastBoundData && lastBoundLandingBgColor != null && defaultBgColor == lastBoundLandingBgColor) return
        lastBoundData = data
        lastBoundLandingBgColor = defaultBgColor

        // mutate keeps the tint on this container's own copy of the drawable.
        binding.lyWhatContainer.background = ResUtil.drawable(itemView, R.drawable.bg_event_landing_html_card)?.mutate()?.apply {
            setTint(defaultBgColor)
        }
        binding.lyWhatContainer.setPadding(0, itemView.resources.getDimensionPixelSize(R.dimen.ds_scale_900), 0, 0)

        // Title: detect rich text, simple HTML, or plain text
        val isRichTitle = data.title?.let { isRichText(it) } ?: false
        // A title is complex when it contains a tag and at least one inline style property outside
        // the set isSimpleHtml allows. For example, <div style="display:flex"> is complex, while
        // <b style="font-weight:700"> is only rich.
        val isComplexHtml = isRichTitle && !isSimpleHtml(data.title)
        // The prefix TextView is shown only for plain-text titles.
        binding.tvWhatIsPrefix.visibility = if (isRichTitle) View.GONE else View.VISIBLE
        if (isComplexHtml) {
            // Move WebView from its current parent directly into lyWhatContainer, with no padding.
            (binding.wvTitle.parent as? ViewGroup)?.removeView(binding.wvTitle)
            // Drops the top padding set earlier and keeps only the right padding, so the title
            // WebView reaches the container's top and left edges.
            binding.lyWhatContainer.setPadding(0, 0, binding.lyWhatContainer.paddingRight, 0)
            // The background is re-created and tinted Color.TRANSPARENT instead of the landing
            // color used for the other title types.
            binding.lyWhatContainer.background = ResUtil.drawable(itemView, R.drawable.bg_event_landing_html_card)?.mutate()?.apply {
                setTint(Color.TRANSPARENT)
                if (this is GradientDrawable) {
                    val top = itemView.resources.getDimensionPixelSize(R.dimen.ds_scale_800).toFloat()
                    val bottom = itemView.resources.getDimensionPixelSize(R.dimen.ds_scale_400).toFloat()
                    // GradientDrawable radii come in x/y pairs for top-left, top-right,
                    // bottom-right and bottom-left. This array gives the ds_scale_400 value to the
                    // top-right corner and ds_scale_800 to the other three, the same corner
                    // pattern as the border-radius override in TITLE_HTML_TEMPLATE_COMPLEX. The
                    // type check skips the radii if the resource is some other drawable type.
                    cornerRadii = floatArrayOf(top, top, bottom, bottom, top, top, top, top)
                }
            }
            // Inserted at index 0 so it is drawn beneath the container's other children. It starts
            // 1000 dp tall until the page reports its height.
            binding.lyWhatContainer.addView(binding.wvTitle, 0,
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 1000.dpToPx(itemView.context)))
            binding.tvTitle.visibility = View.GONE
            binding.wvTitle.visibility = View.VISIBLE
            // The logo pin is hidden only in this branch; the other two branches show it.
            binding.ivLogoPin.visibility = View.GONE
            // setupWebView must run before loadDataWithBaseURL, because a JavaScript interface is
            // only injected into pages loaded after addJavascriptInterface. Otherwise the
            // template's Android.reportHeight calls would fail and the WebView would keep its
            // starting height.
            setupWebView(binding.wvTitle)
            // title!! holds here because isRichTitle is false for a null title.
            binding.wvTitle.loadDataWithBaseURL(
                "about:blank",
                String.format(TITLE_HTML_TEMPLATE_COMPLEX, data.title!!), "text/html", "UTF-8", null
            )
        } else if (isRichTitle) {
            // Rich text: render in WebView, show logo pin below
            // Move WebView back to linear container if it was moved for complex HTML
            if (binding.wvTitle.parent == binding.lyWhatContainer) {
                // Undoes the complex-title move by appending the WebView to the first LinearLayout
                // child found when scanning lyWhatContainer's children in order.
                binding.lyWhatContainer.removeView(binding.wvTitle)
                ((0 until binding.lyWhatContainer.childCount).map { binding.lyWhatContainer.getChildAt(it) }
                    .firstOrNull { it is LinearLayout } as? ViewGroup)
                    ?.addView(binding.wvTitle)
            }
            binding.tvTitle.visibility = View.GONE
            binding.wvTitle.visibility = View.VISIBLE
            val titleWebView = binding.wvTitle
            setupWebView(titleWebView)
            // Reassigning layoutParams, rather than only editing them, makes the view request a
            // new layout. 600 dp is only a starting height that reportHeight replaces.
            titleWebView.layoutParams = titleWebView.layoutParams.apply {
                height = 600.dpToPx(itemView.context)
            }
            binding.wvTitle.loadDataWithBaseURL(
                "about:blank",
                String.format(TITLE_HTML_TEMPLATE, data.title!!), "text/html", "UTF-8", null
            )
            binding.ivLogoPin.visibility = View.VISIBLE
        } else {
            binding.tvTitle.visibility = View.VISIBLE
            binding.wvTitle.visibility = View.GONE
            binding.tvTitle.text = data.title ?: ""
            binding.ivLogoPin.visibility = View.VISIBLE
        }

        // Content uses the same rich/simple split as the title, but its WebView never moves. Only
        // its margins, its height and the container's bottom padding differ between the two paths.
        val isRichContent = data.content?.let { isRichText(it) } ?: false
        if (isRichContent) {
            val isSimpleHtmlContent = isSimpleHtml(data.content!!)
            binding.tvContent.visibility = View.GONE
            binding.wvContent.visibility = View.VISIBLE
            setupWebView(binding.wvContent)
            // Simple HTML gets ds_scale_400 margins on every side and ds_scale_250 bottom padding
            // on the container, with the template's own 12px body padding adding inner space.
            // Complex HTML below sets all of these to zero, so a recycled holder never keeps the
            // other path's spacing.
            if (isSimpleHtmlContent) {
                // Simple inline styles — render at fixed height with JS self-sizing.
                val marginPx = itemView.resources.getDimensionPixelSize(R.dimen.ds_scale_400)
                (binding.wvContent.layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(marginPx, marginPx, marginPx, marginPx)
                // Reassigning the params also applies the margins set just above, through a layout
                // request.
                binding.wvContent.layoutParams = binding.wvContent.layoutParams.apply {
                    height = 1000.dpToPx(itemView.context)
                }
                binding.lyContentContainer.setPadding(0, 0, 0, itemView.resources.getDimensionPixelSize(R.dimen.ds_scale_250))
                binding.wvContent.loadDataWithBaseURL(
                    "about:blank",
                    String.format(CONTENT_HTML_TEMPLATE, data.content!!), "text/html", "UTF-8", null
                )
            } else {
                // Complex HTML — render at known height, re-measure after load to adjust.
                (binding.wvContent.layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(0, 0, 0, 0)
                binding.wvContent.layoutParams = binding.wvContent.layoutParams.apply {
                    height = 1000.dpToPx(itemView.context)
                }
                binding.lyContentContainer.setPadding(0, 0, 0, 0)
                // The complex template reports at 50 ms, 100 ms after window load and again at 1
                // s, so images that load late can still enlarge the WebView.
                binding.wvContent.loadDataWithBaseURL(
                    "about:blank",
                    String.format(CONTENT_HTML_TEMPLATE_COMPLEX, data.content!!), "text/html", "UTF-8", null
                )
            }
        } else {
            binding.tvContent.visibility = View.VISIBLE
            binding.wvContent.visibility = View.GONE
            // Null content shows as empty text in the TextView.
            binding.tvContent.text = data.content ?: ""
        }

        // The background image is loaded only for a non-blank URL, sized to the screen width in
        // both dimensions. Otherwise the image view is hidden, so a recycled holder does not show
        // the previous card's image.
        if (!data.imgUrl.isNullOrBlank()) {
            binding.ivContentBackground.visibility = View.VISIBLE
            Utils.loadImageWithGlide(
                data.imgUrl,
                binding.ivContentBackground,
                Utils.getScreenSize(itemView.context).x,
                Utils.getScreenSize(itemView.context).x
            )
        } else {
            binding.ivContentBackground.visibility = View.GONE
        }
    }

    /**
     * Sets up a WebView for self-sizing display. It runs on every rich bind and each time
     * registers a fresh HeightReporter under the name the templates call, Android, plus a new
     * WebViewClient.
     */
    private fun setupWebView(webView: WebView) {
        // JavaScript is required for the measuring and fallback scripts in every template.
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // Scrollbars are off because the WebView is resized to fit its content rather than
        // scrolled.
        webView.isVerticalScrollBarEnabled = false
        webView.isHorizontalScrollBarEnabled = false
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // Transparent so the tinted container background behind it shows through.
        webView.setBackgroundColor(Color.TRANSPARENT)
        webView.addJavascriptInterface(HeightReporter(webView), "Android")
        webView.webViewClient = object : WebViewClient() {
            // After each page load, a diagnostic script gathers the content height, the body HTML
            // length, the tag, class and child count of each child of #content, and the
            // ::before/::after styles of any .menu-title-frosted element. It logs the JSON at
            // debug level and does not change layout.
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // Hex identity hash of the WebView, so log lines from the title and content
                // WebViews can be told apart.
                val tag = System.identityHashCode(view).toString(16)
                view.evaluateJavascript("""(function() {
    var c = document.getElementById('content');
    var h = c ? Math.max(c.offsetHeight, c.scrollHeight) : -1;
    var bl = document.body ? document.body.innerHTML.length : -1;
    var r = {h: h, bodyLen: bl};
    // Check what's actually inside #content
    if (c) {
        var kids = [];
        for (var i = 0; i < c.children.length; i++) {
            var kid = c.children[i];
            kids.push({tag: kid.tagName, cls: kid.className, kids: kid.children.length});
        }
        r.contentKids = kids;
    }
    var frosted = document.querySelector('.menu-title-frosted');
    if (frosted) {
        var bs = getComputedStyle(frosted, '::before');
        var as = getComputedStyle(frosted, '::after');
        r.pe = {
            beforePos: bs ? bs.position : 'N/A',
            beforeW: bs ? bs.width : 'N/A',
            beforeH: bs ? bs.height : 'N/A',
            beforeBg: bs ? bs.backgroundImage : 'N/A',
            beforeContent: bs ? bs.content : 'N/A',
            afterPos: as ? as.position : 'N/A',
            afterW: as ? as.width : 'N/A',
            afterH: as ? as.height : 'N/A',
            afterBg: as ? as.backgroundColor : 'N/A'
        };
    }
    return JSON.stringify(r);
})();""" ) { result -> Log.d(TAG, "[$tag] DOM state: $result") }
            }

            @Deprecated("Use onReceivedError(WebView, WebResourceRequest, WebResourceError)")
            override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                // Only logs the error; the card's layout and visibility are not changed.
                val tag = System.identityHashCode(view).toString(16)
                Log.e(TAG, "[$tag] onReceivedError code=$errorCode desc=$description url=$failingUrl")
            }

            // Every link the page tries to open is handed to the system as an ACTION_VIEW intent,
            // and returning true keeps the WebView on the card's HTML. If starting the activity
            // throws, for example when no app handles the URL, the exception is ignored and the
            // tap has no effect.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val url = request.url.toString()
                try {
                    view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (_: Exception) {
                }
                return true
            }
        }
    }

    /**
     * True when the text contains something shaped like an opening tag: '<', then a letter, then
     * any characters up to '>'. For example, "<b>Hi</b>" and "<p class=x>" match, while "a < b"
     * and "3<4" do not.
     */
    private fun isRichText(text: String): Boolean {
        val regex = Regex("<[a-zA-Z][^>]*>")
        return regex.containsMatchIn(text)
    }

    /**
     * Returns true if [html] is null or blank, or if every inline `style` attribute in it contains only
     * properties starting with "font" (font-size, font-weight, font-family, etc.) or listed in
     * `allowedCssProperties`.
     */
    private fun isSimpleHtml(html: String?): Boolean {
        // Null or blank input counts as simple, so it never forces the complex path.
        if (html.isNullOrBlank()) return true
        val allowedCssProperties = setOf(
            "color",
            "line-height",
            "letter-spacing",
            "word-spacing",
            "text-align",
            "text-decoration",
            "text-transform",
            "text-indent",
            "white-space",
        )
        // Match style="<value>" or style='<value>' regardless of surrounding whitespace
        val styleAttrRegex = Regex("""style\s*=\s*(["'])([\s\S]*?)\1""", RegexOption.IGNORE_CASE)
        // Group 2 is the attribute value; group 1 is only the opening quote, which the
        // backreference \1 must match at the close.
        for (match in styleAttrRegex.findAll(html)) {
            // Each declaration is split at ';', and the empty piece left by a trailing semicolon
            // is skipped below.
            for (raw in match.groupValues[2].split(';')) {
                // The property name is the text before the first ':', trimmed and lowercased. For
                // example, " Font-Size : 14px" gives "font-size", which passes through the font
                // prefix rule, while "background-color:red" gives a name outside the set and makes
                // the HTML complex.
                val prop = raw.trim().substringBefore(':').trim().lowercase()
                if (prop.isEmpty()) continue
                // One disallowed property anywhere decides the whole string. HTML with no style
                // attributes at all returns true.
                if (!prop.startsWith("font") && prop !in allowedCssProperties) return false
            }
        }
        return true
    }
}

/**
 * Converts dp to px by multiplying by density and truncating toward zero, e.g. 600 at density 2.75
 * gives 1650, and 1 at density 0.75 gives 0.
 */
internal fun Int.dpToPx(context: Context): Int {
    val density = context.resources.displayMetrics.density
    return (this * density).toInt()
}
