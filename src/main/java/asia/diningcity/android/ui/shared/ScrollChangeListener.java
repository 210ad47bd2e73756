/*
 * Passes every vertical scroll change of the web view to updateToolbarStyle, so the header
 * switches between transparent and solid while the page scrolls; the horizontal and old offsets
 * are ignored.
 */
package asia.diningcity.android.ui.shared;

import android.util.Log;
import android.view.View;

class ScrollChangeListener implements View.OnScrollChangeListener {
    public final DCDeepLinkBrowserFragment fragment;

    public ScrollChangeListener(DCDeepLinkBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        Log.d(fragment.TAG, String.valueOf(scrollY));
        fragment.updateToolbarStyle(scrollY);
    }
}
