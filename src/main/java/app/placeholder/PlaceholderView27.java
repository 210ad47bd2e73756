/*
 * Groups an EventDetailAnalyticsView root with a LinearLayout, a DsTextView and a plain View, all
 * kept in final public fields that the constructor sets once.
 */
package app.placeholder;

import android.view.View;
import android.widget.LinearLayout;
import binding.ViewProvider;

import asia.diningcity.android.ds.DsTextView;
import asia.diningcity.android.ui.event.detail.EventDetailAnalyticsView;

public final class PlaceholderView27 implements ViewProvider {
    public final EventDetailAnalyticsView rootView;

    public final LinearLayout container;

    public final DsTextView titleText;

    public final View anchorView;

    public PlaceholderView27(
            EventDetailAnalyticsView rootView,
            LinearLayout container,
            DsTextView titleText,
            View anchorView) {
        // Each argument is stored unchanged with no null checks, so a null passed here stays null
        // in its field.
        this.rootView = rootView;
        this.container = container;
        this.titleText = titleText;
        this.anchorView = anchorView;
    }

    @Override
    public View getView() {
        // Only the root is exposed through getView; the other three views are read through their
        // fields.
        return rootView;
    }
}
