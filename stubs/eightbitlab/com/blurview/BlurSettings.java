// Stand-in for the BlurView library's chained blur settings (BlurView 3 is not served by any registry here).
package eightbitlab.com.blurview;

/** What BlurView.a(target) returns and BlurView.a holds: c auto-update, f enabled, g radius. */
public final class BlurSettings {
    private final BlurView view;

    BlurSettings(BlurView view) {
        this.view = view;
    }

    public BlurSettings c(boolean autoUpdate) {
        view.setAutoUpdate(autoUpdate);
        return this;
    }

    public BlurSettings f(boolean enabled) {
        view.enabled = enabled;
        view.invalidate();
        return this;
    }

    public BlurSettings g(float radius) {
        view.radius = radius;
        view.invalidate();
        return this;
    }
}
