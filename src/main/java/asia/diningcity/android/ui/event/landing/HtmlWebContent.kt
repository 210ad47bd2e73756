package asia.diningcity.android.ui.event.landing

import androidx.recyclerview.widget.RecyclerView
import android.graphics.Color
import android.webkit.JavascriptInterface
import android.webkit.WebView
import asia.diningcity.android.model.ContentCardModel
import databinding.HtmlCardLayoutHolder

/**
 * Holder of the event landing HTML card. card and boundBgColor keep the last bind, so the adapter
 * reloads the WebViews only when either changes.
 */
class HtmlWebContent(@JvmField val params: HtmlCardLayoutHolder) : RecyclerView.ViewHolder(params.rootLayout) {

    var card: ContentCardModel? = null
    var boundBgColor: Int? = null

    /**
     * The pages call Android.reportHeight with their content height in CSS px; links open outside
     * the WebView.
     */
    fun configureWebView(webView: WebView) {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.isVerticalScrollBarEnabled = false
        webView.isHorizontalScrollBarEnabled = false
        webView.setBackgroundColor(Color.TRANSPARENT)
        webView.addJavascriptInterface(JsBridge(webView), "Android")
        webView.webViewClient = HtmlCardWebClient()
    }

    class JsBridge(@JvmField val webView: WebView) {
        // Called on a WebView thread; the resize is posted to the main thread.
        @JavascriptInterface
        fun reportHeight(height: Float) {
            webView.post(HeightAdjuster(height, this))
        }
    }

    companion object {
        private val allowedCssProperties = setOf(
            "color", "line-height", "letter-spacing", "word-spacing", "text-align",
            "text-decoration", "text-transform", "text-indent", "white-space"
        )

        /**
         * True when html is null or blank, or when every inline style in it sets only font*
         * properties or those in allowedCssProperties.
         */
        @JvmStatic
        fun isSafeStyle(html: String?): Boolean {
            if (html.isNullOrBlank()) return true
            val styleAttrRegex = Regex("""style\s*=\s*(["'])([\s\S]*?)\1""", RegexOption.IGNORE_CASE)
            for (match in styleAttrRegex.findAll(html)) {
                for (raw in match.groupValues[2].split(';')) {
                    val prop = raw.trim().substringBefore(':').trim().lowercase()
                    if (prop.isEmpty()) continue
                    if (!prop.startsWith("font") && prop !in allowedCssProperties) return false
                }
            }
            return true
        }
    }
}
