/*
 * UI state of kind ready that carries the timeslots to list; null timeslots make the adapter show
 * zero rows.
 */
package asia.diningcity.android.ui.menu.discountsheet;

import asia.diningcity.android.model.DCTimeslotsModel;

public class ReadyState extends UiState {
    public final DCTimeslotsModel timeslots;
    public ReadyState(DCTimeslotsModel timeslots) {
        this.timeslots = timeslots;
    }

    @Override
    public final StateKind getState() {
        return StateKind.ready;
    }
}
