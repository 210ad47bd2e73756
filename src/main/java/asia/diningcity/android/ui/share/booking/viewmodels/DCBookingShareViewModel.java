/*
 * Drives the booking share screen by holding the share info and chosen option and posting one
 * state at a time to a LiveData the screen observes. The expected order is setShareInfo, then
 * setReadyState, then setShareOption, then a permission or done call; the option state reads
 * whatever option and info were stored earlier, so calling out of order passes nulls. For event
 * bookings, setReadyState starts repository lookups whose listeners write results into the same
 * share info object the ready state carries, without posting a new state.
 */
package asia.diningcity.android.ui.share.booking.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import asia.diningcity.android.R;
import asia.diningcity.android.model.DCBookingShareInfoModel;
import asia.diningcity.android.model.DCEventMealModel;
import asia.diningcity.android.model.DCEventModel;
import asia.diningcity.android.model.DCShareLogoModel;
import asia.diningcity.android.model.DCShareUrlModel;
import asia.diningcity.android.repositories.share.DCShareRepository;

import java.util.List;

public class DCBookingShareViewModel extends ViewModel {

    /**
     * Starts as null, so observers see null until a method below posts a state; setValue must be
     * called on the main thread.
     */
    private MutableLiveData<DCBookingShareState> stateLiveData = new MutableLiveData<>(null);
    private DCShareRepository repository;

    private DCShareOptionType shareOption;
    private DCBookingShareInfoModel shareInfo;

    public DCBookingShareViewModel(DCShareRepository repository) {
        this.repository = repository;
    }

    /**
     * Stores the caller's object itself and stamps it with the repository's mainland flag; the
     * listeners below call this again after each update, which reapplies the flag.
     */
    public void setShareInfo(DCBookingShareInfoModel shareInfo) {
        this.shareInfo = shareInfo;
        if (this.shareInfo != null) {
            this.shareInfo.setChineseMainland(repository.isChineseMainland());
        }
    }

    public void setReadyState() {
        // Fetch event data if necessary
        if (shareInfo != null) {
            // Only event bookings fetch extra data; any other reservation type goes straight to
            // the ready state.
            switch (shareInfo.getReservationType()) {
                case event:
                    // The event and logo need only the project id; meals and share url also need a
                    // restaurant id, so with a restaurant lacking an id only the first two lookups
                    // run.
                    if (shareInfo.getProject() != null) {
                        // Get event
                        getEvent(shareInfo.getProject());

                        // Get logo
                        getEventLogo(shareInfo.getProject());

                        if (shareInfo.getRestaurant() != null) {
                            if (shareInfo.getRestaurant().getId() != null) {

                                // Get meal from restaurant if event
                                getEventMeals(shareInfo.getRestaurant().getId(), shareInfo.getProject());

                                // Get share url
                                getEventShareUrl(shareInfo.getRestaurant().getId(), shareInfo.getProject());
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
            // Reapplies the mainland flag even when no lookup ran.
            this.shareInfo.setChineseMainland(repository.isChineseMainland());
        }
        // Posted right after the lookups are started, possibly before any listener has filled in
        // event data; a null shareInfo still yields a ready state holding null.
        stateLiveData.setValue(DCBookingShareState.newReadyState(shareInfo));
    }

    public void setShareOption(DCShareOptionType shareOption) {
        this.shareOption = shareOption;

        // Only records the choice and signals selectShareOption; the option state itself comes
        // from doPermissionAllowed.
        stateLiveData.setValue(DCBookingShareState.newGeneralState(DCBookingShareStateType.selectShareOption));
    }

    public void doPermissionAllowed() {
        // View option state
        stateLiveData.setValue(DCBookingShareState.newOptionState(shareOption, shareInfo));
    }

    public void doShareDone() {
        stateLiveData.setValue(DCBookingShareState.newMessageState(DCBookingShareStateType.shareDone,
                repository.getMessage(R.string.share_saved_successfully)));
    }

    public void doPermissionRejected() {
        stateLiveData.setValue(DCBookingShareState.newMessageState(DCBookingShareStateType.error,
                repository.getMessage(R.string.permission_disabled)));
    }

    public MutableLiveData<DCBookingShareState> getStateLiveData() {
        return stateLiveData;
    }

    /**
     * Repository calls
     */

    private void getEvent(String projectId) {
        repository.getEvent(projectId, new DCShareRepository.DCShareRepositoryEventListener() {
            @Override
            public void onGotEvent(DCEventModel event, String projectId) {
                // Skipped when shareInfo was set to null before the response; the projectId
                // argument is not compared with the current project.
                if (shareInfo != null) {
                    // Update event
                    shareInfo.setEvent(event);

                    // Update share info
                    setShareInfo(shareInfo);
                }
            }
        });
    }

    private void getEventLogo(String projectId) {
        repository.getEventShareLogo(projectId, new DCShareRepository.DCShareRepositoryEventShareLogoListener() {
            @Override
            public void onGotEventShareLogo(DCShareLogoModel eventShareLogo, String projectId) {
                if (shareInfo != null) {
                    // Update share logo
                    shareInfo.setShareLogo(eventShareLogo);

                    // Update share info
                    setShareInfo(shareInfo);
                }
            }
        });
    }

    private void getEventMeals(Integer restaurantId, String projectId) {
        repository.getEventMeals(restaurantId, projectId, new DCShareRepository.DCShareRepositoryEventMealsListener() {
            @Override
            public void onGotEventMeals(List<DCEventMealModel> meals, String projectId) {
                if (shareInfo != null) {
                    // Update meal
                    shareInfo.setEventMeals(meals);

                    // Update share info
                    setShareInfo(shareInfo);
                }
            }
        });
    }

    private void getEventShareUrl(Integer restaurantId, String projectId) {
        repository.getEventShareUrl(restaurantId, projectId, new DCShareRepository.DCShareRepositoryEventShareUrlListener() {
            @Override
            public void onGotEventShareUrl(DCShareUrlModel shareUrl, String projectId) {
                // Unlike the other listeners, a null share url is ignored, so an existing url is
                // kept.
                if (shareUrl != null && shareInfo != null) {
                    // Update share url
                    shareInfo.setShareUrl(shareUrl);

                    // Update share info
                    setShareInfo(shareInfo);
                }
            }
        });
    }
}
