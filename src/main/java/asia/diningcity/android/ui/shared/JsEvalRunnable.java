/*
 * Evaluates a bridge reply script in the fragment's web view; it is posted through the web view so
 * it runs on the UI thread, as evaluateJavascript requires.
 */
package asia.diningcity.android.ui.shared;

public final class JsEvalRunnable implements Runnable {
    public final JsBridgeInterface bridge;
    public final String script;

    public JsEvalRunnable(JsBridgeInterface bridge, String script) {
        this.bridge = bridge;
        this.script = script;
    }

    @Override
    public final void run() {
        bridge.fragment.webView.evaluateJavascript("javascript:" + script, null);
    }
}
