/*
 * Turns menu repository calls into a single stream of DCMenusState values for the menus screen.
 * Each request passes a callback to the repository that posts an error state when the error is
 * non-null and otherwise posts a success state, so the latest result replaces the previous one.
 * Some methods post a state directly without calling the repository. setValue must run on the main
 * thread, so the repository callbacks must also be delivered there.
 */
package asia.diningcity.android.ui.menu.list;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import asia.diningcity.android.data.DCMenusRepository;
import asia.diningcity.android.model.DCEventModel;
import asia.diningcity.android.model.DCMenuModel;
import asia.diningcity.android.model.DCTimeslotNewModel;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.List;

public class DCMenusViewModel extends ViewModel {

    private DCMenusRepository repository;

    /**
     * Starts as null, meaning nothing has been loaded yet; resetAll returns it to null.
     */
    private MutableLiveData<DCMenusState> stateLiveData = new MutableLiveData<>(null);

    public MutableLiveData<DCMenusState> getStateLiveData() {
        return stateLiveData;
    }

    public DCMenusViewModel(DCMenusRepository repository) {
        this.repository = repository;
    }

    public void setDisposable(CompositeDisposable disposable) {
        repository.setDisposable(disposable);
    }

    /**
     * Clears the repository's own state, if there is a repository, and then clears the posted
     * state so observers see null.
     */
    public void resetAll() {
        if (repository != null) {
            repository.resetAll();
        }
        stateLiveData.setValue(null);
    }

    public void getMenus(final Integer restaurantId, String restaurantSlug) {
        if (repository == null) {
            return;
        }

        // The error check comes first, so a non-null error wins even if menu data also arrives.
        repository.getMenus(restaurantId, restaurantSlug, (popularMenus, fullMenus, eventMenus, vatDescription, timeslots, error) -> {
            if (error != null) {
                stateLiveData.setValue(new DCMenusErrorState(error));
            } else {
                stateLiveData.setValue(new DCMenusReadyState(popularMenus, fullMenus, eventMenus, vatDescription, timeslots));
            }
        });
    }

    public void searchMenus(final Integer restaurantId, String keyword) {
        if (repository == null) {
            return;
        }

        repository.searchMenus(restaurantId, keyword, new DCMenusRepository.DCMenusRepositorySearchMenusListener() {
            @Override
            public void onSearchMenusResult(List<DCMenuModel> menus, String error) {
                if (error != null) {
                    stateLiveData.setValue(new DCMenusErrorState(error));
                } else {
                    stateLiveData.setValue(new DCMenusSearchState(menus));
                }
            }
        });
    }

    public void clearSearchMenus() {
        // Posts a search state with a null list, for which DCSearchMenuItemAdapter.getItemCount
        // returns 0.
        stateLiveData.setValue(new DCMenusSearchState(null));
    }

    public void setCurrentCategory(String category) {
    }

    public void setSelectedMenu(DCMenuModel menu) {
    }

    public void setTimeDiscount(DCTimeslotNewModel timeSlot) {
        // Posted directly without any repository call; observers receive the timeslot as given.
        stateLiveData.setValue(new DCMenusSelectDiscountState(timeSlot));
    }

    public void getEvent(String eventId) {
        repository.getEvent(eventId, new DCMenusRepository.DCMenusRepositoryGetEventListener() {
            @Override
            public void onGetEventResult(DCEventModel event, String error) {
                if (error != null) {
                    stateLiveData.setValue(new DCMenusErrorState(error));
                } else {
                    stateLiveData.setValue(new DCMenusSelectEventState(event));
                }
            }
        });

    }

}
