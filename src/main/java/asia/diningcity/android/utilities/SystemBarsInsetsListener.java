package asia.diningcity.android.utilities;

import android.graphics.Insets;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

/**
 * Pads the container by the system bar insets, replacing any padding set in layout.
 */
public final class SystemBarsInsetsListener implements View.OnApplyWindowInsetsListener {
    public final ViewGroup container;

    public SystemBarsInsetsListener(ViewGroup contentContainer) {
        this.container = contentContainer;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        Insets bars = insets.getInsets(WindowInsets.Type.systemBars());

        // Pad the content area by the system bars; the top inset only applies
        // when the container has no tag or a TRUE tag
        final ViewGroup target = this.container;
        final Object tag = target.getTag();
        final boolean fixTop = tag == null || tag.equals(Boolean.TRUE);
        target.setPadding(bars.left, fixTop ? bars.top : 0, bars.right, bars.bottom);
        // The insets are returned unconsumed, so dispatch continues with them.
        return insets;
    }
}
