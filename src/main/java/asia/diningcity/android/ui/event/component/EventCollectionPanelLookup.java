/*
 * Supplies the parts of an EventCollectionListView on demand. Kind 0 builds an adapter from the
 * panel's theme, and kinds 1 to 4 and every higher kind each return one child found by id. If a
 * view with the id exists but has a different class, the cast here throws.
 */
package asia.diningcity.android.ui.event.component;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.ds.DsIconView;
import asia.diningcity.android.ds.DsTextView;
import kotlin.jvm.functions.Function0;

public final class EventCollectionPanelLookup implements Function0 {
    public final int kind;
    public final EventCollectionListView panel;

    public EventCollectionPanelLookup(EventCollectionListView panel, int i) {
        this.kind = i;
        this.panel = panel;
    }

    @Override
    public final Object invoke() {
        EventCollectionListView eventCollectionListView = this.panel;
        switch (this.kind) {
            // A new adapter is made on each call, and nothing here caches it.
            case 0:
                return new EventCollectionAdapter(eventCollectionListView.getTheme());
            case 1:
                int i = EventCollectionListView.NO_POSITION;
                return (DsTextView) eventCollectionListView.findViewById(R.id.tv_label);
            case 2:
                int i2 = EventCollectionListView.NO_POSITION;
                return (DsIconView) eventCollectionListView.findViewById(R.id.ic_arrow);
            case 3:
                int i3 = EventCollectionListView.NO_POSITION;
                return (LinearLayout) eventCollectionListView.findViewById(R.id.ly_label);
            case 4:
                int i4 = EventCollectionListView.NO_POSITION;
                return (LinearLayout) eventCollectionListView.findViewById(R.id.ly_content);
            // Kind 5 and every larger value resolve to the RecyclerView, so an out-of-range kind
            // still returns a view instead of failing.
            default:
                int i5 = EventCollectionListView.NO_POSITION;
                return (RecyclerView) eventCollectionListView.findViewById(R.id.rv_content);
        }
    }
}
