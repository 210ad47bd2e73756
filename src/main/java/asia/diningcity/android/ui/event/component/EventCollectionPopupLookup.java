/*
 * Supplies the parts of an EventCollectionPopupView by kind. Kind 0 builds an adapter from the
 * view's theme field. The other kinds look up child views by id, and kind 5 and above all fall
 * through to the RecyclerView.
 */
package asia.diningcity.android.ui.event.component;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.functions.Function0;
import asia.diningcity.android.R;

public final class EventCollectionPopupLookup implements Function0 {
    public final int kind;
    public final EventCollectionPopupView view;

    public EventCollectionPopupLookup(EventCollectionPopupView view, int i) {
        this.kind = i;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        EventCollectionPopupView eventCollectionPopupView = this.view;
        switch (this.kind) {
            case 0:
                // The theme field is read when the call runs, so a theme set after construction is
                // used; each call returns a separate adapter.
                return new EventCollectionAdapter(eventCollectionPopupView.theme);
            case 1:
                int i = EventCollectionPopupView.DEFAULT_VALUE;
                // This kind returns a plain View with no cast, so its concrete type is not checked
                // here.
                return eventCollectionPopupView.findViewById(R.id.event_collection_popup_view_3);
            case 2:
                int i2 = EventCollectionPopupView.DEFAULT_VALUE;
                // Kinds 2, 3 and 4 cast to FrameLayout, so if the layout gives any of these ids
                // another view class, the call throws here.
                return (FrameLayout) eventCollectionPopupView.findViewById(R.id.event_collection_popup_view_2);
            case 3:
                int i3 = EventCollectionPopupView.DEFAULT_VALUE;
                return (FrameLayout) eventCollectionPopupView.findViewById(R.id.ly_label);
            case 4:
                int i4 = EventCollectionPopupView.DEFAULT_VALUE;
                return (FrameLayout) eventCollectionPopupView.findViewById(R.id.ly_content);
            default:
                int i5 = EventCollectionPopupView.DEFAULT_VALUE;
                return (RecyclerView) eventCollectionPopupView.findViewById(R.id.rv_content);
        }
    }
}
