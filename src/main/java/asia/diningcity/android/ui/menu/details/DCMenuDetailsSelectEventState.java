/*
 * Menu-details state posted when an event lookup finishes without error, wrapping whatever event
 * model the repository returned, which may be null.
 */
package asia.diningcity.android.ui.menu.details;

import asia.diningcity.android.model.DCEventModel;

public class DCMenuDetailsSelectEventState extends DCMenuDetailsState {
    @Override
    public DCMenuDetailsStateType getType() {
        return DCMenuDetailsStateType.selectEvent;
    }

    private final DCEventModel event;

    public DCMenuDetailsSelectEventState(DCEventModel event) {
        this.event = event;
    }

    public DCEventModel getEvent() {
        return event;
    }
}
