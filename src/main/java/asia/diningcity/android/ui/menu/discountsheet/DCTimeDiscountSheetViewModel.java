/*
 * Loads a menu's time slots, keeps only slots that have a discount label, caches the result and
 * posts it as a ready state. Once the cache is set, later calls post it again without calling the
 * repository, whatever menuId they pass. A failed load posts nothing.
 */
package asia.diningcity.android.ui.menu.discountsheet;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import asia.diningcity.android.data.DCMenusRepository;
import asia.diningcity.android.model.DCTimeslotNewModel;
import asia.diningcity.android.model.DCTimeslotsModel;

import java.util.List;
import java.util.stream.Collectors;

public class DCTimeDiscountSheetViewModel extends ViewModel {
    MutableLiveData<DCTimeDiscountSheetState> stateLiveData = new MutableLiveData<>(null);
    /**
     * Last loaded model; while it is non-null, getTimeslots reuses it and skips the repository.
     */
    DCTimeslotsModel timeslots;
    private DCMenusRepository repository;

    public DCTimeDiscountSheetViewModel(DCMenusRepository repository) {
        this.repository = repository;
    }

    public MutableLiveData<DCTimeDiscountSheetState> getStateLiveData() {
        return stateLiveData;
    }

    public void getTimeslots(Integer menuId) {
        // With no repository nothing is posted, so observers keep the initial null state.
        if (repository == null) {
            return;
        }

        if (timeslots != null) {
            stateLiveData.setValue(new DCTimeDiscountSheetReadyState(timeslots));
            return;
        }

        repository.getTimeslots(menuId, new DCMenusRepository.DCMenusRepositoryGetTimeslotsListener() {
            @Override
            public void onGetTimeslotsResult(DCTimeslotsModel _timeslots, String error) {
                if (error != null) {
                    // An error posts nothing and leaves the cache unset, so the next call asks the
                    // repository again.
                    return;
                }

                if (_timeslots == null || _timeslots.getTimeSlots() == null || _timeslots.getTimeSlots().isEmpty()) {
                    // A non-null empty result is cached, but null is posted so the sheet sees no
                    // data. A null result leaves the cache null, so a later call fetches again.
                    timeslots = _timeslots;
                    stateLiveData.setValue(new DCTimeDiscountSheetReadyState(null));
                    return;
                }

                // remove slots with no discounts
                List<DCTimeslotNewModel> filtered = _timeslots.getTimeSlots().stream().filter(timeSlot -> timeSlot.getFormatedDiscount() != null && !timeSlot.getFormatedDiscount().isEmpty()).collect(Collectors.toList());

                // The filtered list is written back into the returned model. For example, three
                // slots with discounts of a label, empty and null leave only the first slot.
                timeslots = _timeslots;
                timeslots.setTimeSlots(filtered);

                stateLiveData.setValue(new DCTimeDiscountSheetReadyState(timeslots));
            }
        });
    }
}
