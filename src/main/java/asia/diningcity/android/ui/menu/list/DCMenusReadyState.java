/*
 * Immutable result of a successful menu load, which DCMenusViewModel.getMenus builds from the
 * repository callback and posts as the current state. It stores the references it is given, so the
 * lists and the map are shared with whoever created them, and getType reports ready so that
 * observers can cast to this class.
 */
package asia.diningcity.android.ui.menu.list;

import asia.diningcity.android.model.DCEventMenuModel;
import asia.diningcity.android.model.DCMenuModel;
import asia.diningcity.android.model.DCTimeslotsModel;

import java.util.List;
import java.util.Map;

public class DCMenusReadyState extends DCMenusState {

    @Override
    public DCMenusStateType getType() {
        return DCMenusStateType.ready;
    }

    private final List<DCMenuModel> popularMenus;
    private final Map<String, List<DCMenuModel>> fullMenus;
    private final List<DCEventMenuModel> eventMenus;
    private final String vatDescription;
    /**
     * Holds a timeslots model, whereas DCMenusItemAdapter works with a single DCTimeslotNewModel.
     */
    private final DCTimeslotsModel timeslots;

    public DCMenusReadyState(
            List<DCMenuModel> popularMenus,
            Map<String, List<DCMenuModel>> fullMenus,
            List<DCEventMenuModel> eventMenus,
            String vatDescription,
            DCTimeslotsModel timeslots
    ) {
        this.popularMenus = popularMenus;
        this.fullMenus = fullMenus;
        this.eventMenus = eventMenus;
        this.vatDescription = vatDescription;
        this.timeslots = timeslots;
    }

    public List<DCMenuModel> getPopularMenus() {
        return popularMenus;
    }

    public Map<String, List<DCMenuModel>> getFullMenus() {
        return fullMenus;
    }

    public List<DCEventMenuModel> getEventMenus() {
        return eventMenus;
    }

    public String getVatDescription() {
        return vatDescription;
    }

    public DCTimeslotsModel getTimeslots() {
        return timeslots;
    }
}
