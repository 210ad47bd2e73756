/*
 * Sets a JsBridge WebView's layout height to heightRatio scaled by the display density. It skips
 * results that are zero or negative and heights that are unchanged.
 */
package asia.diningcity.android.ui.event.landing;

public final class HeightAdjuster implements Runnable {

    public final float heightRatio;
    public final HtmlWebContent.JsBridge target;

    public HeightAdjuster(float heightRatio, HtmlWebContent.JsBridge target) {
        this.heightRatio = heightRatio;
        this.target = target;
    }

    @Override
    public void run() {
        float density = target.webView.getResources().getDisplayMetrics().density;
        // The product is truncated, so heightRatio 200.4 at density 2 gives 400.
        int newHeight = (int) (heightRatio * density);
        if (newHeight <= 0) {
            return;
        }

        HtmlWebContent.JsBridge self = target;
        // Layout is requested only on a real change, so posting the same height again triggers no
        // layout pass.
        if (self.webView.getLayoutParams().height != newHeight) {
            self.webView.getLayoutParams().height = newHeight;
            self.webView.requestLayout();
        }
    }
}
