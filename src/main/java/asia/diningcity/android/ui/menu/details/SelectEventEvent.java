/*
 * Carries the event model for a selectEvent; the observer opens its detail screen unless the model
 * is null.
 */
package asia.diningcity.android.ui.menu.details;

import asia.diningcity.android.model.DCEventModel;

public class SelectEventEvent extends MenuDetailsEvent {
    public final DCEventModel event;

    public SelectEventEvent(DCEventModel event) {
        this.event = event;
    }

    @Override
    public final MenuDetailsEventType getType() {
        return MenuDetailsEventType.selectEvent;
    }
}
