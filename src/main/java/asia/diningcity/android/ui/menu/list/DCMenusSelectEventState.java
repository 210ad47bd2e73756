/*
 * State posted when DCMenusViewModel.getEvent succeeds, holding the event the repository returned;
 * getType reports selectEvent.
 */
package asia.diningcity.android.ui.menu.list;

import asia.diningcity.android.model.DCEventModel;

public class DCMenusSelectEventState extends DCMenusState {

    @Override
    public DCMenusStateType getType() {
        return DCMenusStateType.selectEvent;
    }

    private final DCEventModel event;

    public DCMenusSelectEventState(
            DCEventModel event
    ) {

        this.event = event;
    }

    public DCEventModel getEvent() {
        return event;
    }
}
