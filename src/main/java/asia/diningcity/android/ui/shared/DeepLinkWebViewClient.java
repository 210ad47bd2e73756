/*
 * Tracks page loads for the browser fragment and decides how each link navigation is handled. On
 * commit and on finish it copies the page title to the toolbar, recomputes scrollThreshold and
 * resets the header to the top-of-page style. On finish it also injects the JSBridge script when
 * bridge handlers exist. Links under the fixed host prefix are resolved as deep links through
 * browseViewModel, non-HTTP schemes go to an external activity, and other web links load in place
 * after the nav-bar flag is saved.
 */
package asia.diningcity.android.ui.shared;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class DeepLinkWebViewClient extends WebViewClient {
    /**
     * The URL after placeholder substitution; a request equal to it, ignoring case, loads normally
     * even when it is under the host prefix.
     */
    public final String initialUrl;
    public final DCDeepLinkBrowserFragment fragment;

    public DeepLinkWebViewClient(DCDeepLinkBrowserFragment fragment, String initUrl) {
        super();
        this.fragment = fragment;
        this.initialUrl = initUrl;
    }

    @Override
    public void onPageCommitVisible(WebView view, String url) {
        super.onPageCommitVisible(view, url);
        if (view.getTitle() != null) {
            fragment.titleView.setText(view.getTitle());
        }
        // -1 means there is no threshold while the nav bar is shown. In hide mode the threshold is
        // 15% of the larger of screen height and content height; for example, a 2000 px screen and
        // 1000 of content give max(300, 150) = 300.
        fragment.scrollThreshold = -1;
        if (fragment.hideNavBar) {
            fragment.scrollThreshold = (int) Math.max((double) fragment.getResources().getDisplayMetrics().heightPixels * 0.15D, (double) view.getContentHeight() * 0.15D);
        }
        fragment.updateToolbarStyle(0);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (view.getTitle() != null) {
            fragment.titleView.setText(view.getTitle());
        }
        // Stops once the fragment is detached; the title has already been set above.
        if (fragment.getContext() == null) {
            return;
        }
        // Inject JS bridge on every page load
        if (fragment.bridgeHandlers != null && !fragment.bridgeHandlers.isEmpty()) {
            // The script defines window.JSBridge once per page. call() returns a Promise, stores
            // its callbacks under a generated id and posts JSON to nativeBridge.postMessage with
            // JSBridge._handleMessage as the callback. _handleMessage resolves when the response
            // code is 200, otherwise rejects with msg, and then drops the id.
            view.evaluateJavascript("(function(){if(window.JSBridge)return;window.JSBridge={_callbacks:{},call:function(action,params){var self=this;return new Promise(function(resolve,reject){var id='cb_'+Date.now()+'_'+Math.floor(Math.random()*1000);self._callbacks[id]={resolve:resolve,reject:reject};window.nativeBridge.postMessage(JSON.stringify({id:id,action:action,params:params,hasCallback:true,callback:'JSBridge._handleMessage'}));});},_handleMessage:function(id,response){var cb=this._callbacks[id];if(!cb)return;if(response&&response.code===200){cb.resolve(response.data);}else{cb.reject((response&&response.msg)||'Bridge call failed.');}delete this._callbacks[id];}};})();", null);
        }
        fragment.scrollThreshold = -1;
        if (fragment.hideNavBar) {
            fragment.scrollThreshold = (int) Math.max((double) fragment.getResources().getDisplayMetrics().heightPixels * 0.15D, (double) view.getContentHeight() * 0.15D);
        }
        fragment.updateToolbarStyle(0);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Keeps the WebViewClient default for certificate errors, which cancels the load.
        super.onReceivedSslError(view, handler, error);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webview, WebResourceRequest request) {
        String requestUrl = request.getUrl().toString();
        // Returning true stops the WebView from loading the link. The HUD stays up until
        // BrowseDeepLinkObserver or WebLinkObserver receives the result and hides it.
        if (!requestUrl.equalsIgnoreCase(initialUrl) && requestUrl.startsWith("https://examplecorp.example/")) {
            fragment.showHud(Boolean.TRUE);
            fragment.browseViewModel.fetchDeepLink(null, request.getUrl().toString());
            return true;
        } else if (!requestUrl.startsWith("http:") && !requestUrl.startsWith("https:")) {
            Intent intent;
            try {
                intent = new Intent("android.intent.action.VIEW", Uri.parse(requestUrl));
                fragment.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return true;
        } else {
            // Saves the flag for the page being left before the WebView navigates; the back
            // handlers pop it again.
            fragment.browseViewModel.history.push(fragment.hideNavBar);
            return false;
        }
    }
}
