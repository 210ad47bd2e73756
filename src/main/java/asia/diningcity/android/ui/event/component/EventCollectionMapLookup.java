/*
 * Each invoke call resolves one part of the collection map views, chosen by kind: either a new
 * adapter or a child view found by id. Kinds 0 to 2 cast layout to EventCollectionForMapView, and
 * every other kind casts it to EventCollectionButtonView.
 */
package asia.diningcity.android.ui.event.component;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.ds.DsImageView;
import kotlin.jvm.functions.Function0;

public final class EventCollectionMapLookup implements Function0 {
    public final int kind;
    public final FrameLayout layout;

    public EventCollectionMapLookup(FrameLayout frameLayout, int i) {
        this.kind = i;
        this.layout = frameLayout;
    }

    @Override
    public final Object invoke() {
        FrameLayout frameLayout = this.layout;
        switch (this.kind) {
            case 0:
                // Every call builds a new adapter from the view's current theme, so a caller that
                // wants one shared adapter must keep the first result.
                return new EventCollectionAdapter(((EventCollectionForMapView) frameLayout).getTheme());
            case 1:
                int i = EventCollectionForMapView.DEFAULT_VALUE;
                return (DsImageView) ((EventCollectionForMapView) frameLayout).findViewById(R.id.event_collection_map_lookup);
            case 2:
                int i2 = EventCollectionForMapView.DEFAULT_VALUE;
                return (RecyclerView) ((EventCollectionForMapView) frameLayout).findViewById(R.id.rv_content);
            // findViewById returns null when the id is not in this layout, and the cast passes
            // that null through unchanged.
            default:
                int i3 = EventCollectionButtonView.DEFAULT_VALUE;
                return (DsImageView) ((EventCollectionButtonView) frameLayout).findViewById(R.id.event_collection_map_lookup_2);
        }
    }
}
