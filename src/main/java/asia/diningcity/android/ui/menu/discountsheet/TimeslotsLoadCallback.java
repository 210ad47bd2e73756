/*
 * Receives the repository's timeslot result, keeps only the slots FilterPredicate(4) accepts,
 * caches the model on the view model and posts a ReadyState.
 */
package asia.diningcity.android.ui.menu.discountsheet;

import asia.diningcity.android.fragments.vouchers.FilterPredicate;
import asia.diningcity.android.model.DCTimeslotNewModel;
import asia.diningcity.android.model.DCTimeslotsModel;
import asia.diningcity.android.data.MenuRepository;

import java.util.List;
import java.util.stream.Collectors;

class TimeslotsLoadCallback implements MenuRepository.TimeslotsCallback {
    public final TimeslotsViewModel viewModel;

    public TimeslotsLoadCallback(TimeslotsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onTimeslotsLoaded(DCTimeslotsModel timeslots, String errorMsg) {
        // On an error message the state is left as it was and nothing is cached, so the next view
        // creation asks the repository again.
        if (errorMsg != null) {
            return;
        }

        if (timeslots != null && timeslots.getTimeSlots() != null && !timeslots.getTimeSlots().isEmpty()) {
            //Filter timeslot
            List<DCTimeslotNewModel> times = (List<DCTimeslotNewModel>) timeslots.getTimeSlots()
                    .stream()
                    .filter(new FilterPredicate(4))
                    .collect(Collectors.toList());

            viewModel.timeslots = timeslots;
            // The filtered list replaces the model's own list, so the cached copy that is replayed
            // later is already filtered.
            viewModel.timeslots.setTimeSlots(times);
            viewModel.state.setValue(new ReadyState(viewModel.timeslots));
        } else {
            viewModel.timeslots = timeslots;
            // An empty or missing list still posts a ready state, with null timeslots, so the
            // adapter shows zero rows.
            viewModel.state.setValue(new ReadyState(null));
        }
    }
}
