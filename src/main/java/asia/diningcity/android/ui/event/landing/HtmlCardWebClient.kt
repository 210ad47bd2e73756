/*
 * WebView client for HTML content cards that sends every link tap out to an ACTION_VIEW intent and
 * logs page diagnostics. When a page finishes loading, it runs a script in the page and logs the
 * JSON it returns. The script reports the #content element's height, the length of the body's
 * HTML, the children of #content, and the computed ::before and ::after styles of a
 * .menu-title-frosted element. Each log line is tagged with the WebView's identity hash in hex, so
 * output from several cards can be told apart.
 */
package asia.diningcity.android.ui.event.landing

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class HtmlCardWebClient : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        try {
            val context = view.context
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            context.startActivity(intent)
        } catch (e: Exception) {
            // Ignore unresolvable links
        }
        // Returning true for every request stops the WebView from navigating itself, even when no
        // activity can handle the link.
        return true
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        val tag = System.identityHashCode(view).toString(16)
        // The script reports -1 for the height when #content is absent and -1 for bodyLen when
        // there is no body; contentKids and pe are added only when their elements exist.
        val js = """
            (function() {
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
            })();
        """.trimIndent()

        // The callback gets the script's JSON.stringify output as its result and logs it at debug
        // level.
        view.evaluateJavascript(js) { result ->
            Log.d("HtmlCardVH", "[$tag] DOM state: $result")
        }
    }

    override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
        val tag = System.identityHashCode(view).toString(16)
        Log.e("HtmlCardVH", "[$tag] onReceivedError code=$errorCode desc=$description url=$failingUrl")
    }
}
