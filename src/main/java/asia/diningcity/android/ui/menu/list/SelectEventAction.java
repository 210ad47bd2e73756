/*
 * UI action carrying the event loaded by EventListCallback, typed as selectEvent.
 */
package asia.diningcity.android.ui.menu.list;

import asia.diningcity.android.model.DCEventModel;

public class SelectEventAction extends UiAction {

    public final DCEventModel event;

    public SelectEventAction(DCEventModel event) {
        this.event = event;
    }

    @Override
    public UiActionType getType() {
        return UiActionType.selectEvent;
    }
}
