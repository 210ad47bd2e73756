/*
 * Forwards a click on one collection to the adapter's item callback, passing along the model bound
 * at construction.
 */
package asia.diningcity.android.ui.event.component;

import android.view.View;

import asia.diningcity.android.model.DCEventCollectionModel;

public final class EventCollectionClickListener implements View.OnClickListener {
    public final EventCollectionAdapter presenter;
    public final DCEventCollectionModel model;

    public EventCollectionClickListener(EventCollectionAdapter presenter, DCEventCollectionModel dCEventCollectionModel) {
        this.presenter = presenter;
        this.model = dCEventCollectionModel;
    }

    @Override
    public final void onClick(View view) {
        // The callback is read on each click and not stored, so one set after binding still
        // applies; when none is set, the click is dropped.
        kotlin.jvm.functions.Function1 onItemClick = this.presenter.getOnItemClick();
        if (onItemClick != null) {
            onItemClick.invoke(this.model);
        }
    }
}
