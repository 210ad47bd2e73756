/*
 * Forwards layout changes to a spacing or width handler chosen by kind, passing only the new left
 * and right edges. Kinds 0 and 1 need the layout to be the for-map or popup collection view, and
 * every other kind needs the collection list view.
 */
package asia.diningcity.android.ui.event.component;

import android.view.View;
import android.widget.FrameLayout;

public final class EventLayoutChangeListener implements View.OnLayoutChangeListener {
    public final int kind;
    public final FrameLayout layout;

    public EventLayoutChangeListener(FrameLayout frameLayout, int i) {
        this.kind = i;
        this.layout = frameLayout;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The top and bottom edges and all the old bounds are not passed on.
        switch (this.kind) {
            case 0:
                EventCollectionForMapView.updateSpacing((EventCollectionForMapView) this.layout, left, right);
                break;
            case 1:
                EventCollectionPopupView.updateSpacing((EventCollectionPopupView) this.layout, left, right);
                break;
            default:
                EventCollectionListView.updateItemWidth((EventCollectionListView) this.layout, left, right);
                break;
        }
    }
}
