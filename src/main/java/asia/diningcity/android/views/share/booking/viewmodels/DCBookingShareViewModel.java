/*
 * Drives the booking share screen as a sequence of states published through one LiveData.
 * setShareInfo stores the booking and stamps it with the repository's mainland flag; setReadyState
 * starts event lookups for event bookings and publishes a ready state. setShareOption, then
 * doPermissionAllowed or doPermissionRejected, then doShareDone move the screen through option
 * selection, processing or error, and completion. The shareInfo and shareOption fields are shared
 * by all these steps, and repository callbacks write their results into the same shareInfo object.
 */
package asia.diningcity.android.views.share.booking.viewmodels;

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

    private DCBookingShareInfoModel shareInfo;
    private DCShareRepository repository;

    private DCShareOptionType shareOption;
    /**
     * Starts with a null value, so observers see nothing until the first state is set. Every
     * update uses setValue, which LiveData requires to be called on the main thread.
     */
    private MutableLiveData<DCBookingShareState> stateLiveData = new MutableLiveData<>(null);

    public DCBookingShareViewModel(DCShareRepository repository) {
        this.repository = repository;
    }

    /**
     * Keeps the model by reference and overwrites its mainland flag on every call; the repository
     * callbacks call this again with the same model, which only refreshes that flag.
     */
    public void setShareInfo(DCBookingShareInfoModel shareInfo) {
        this.shareInfo = shareInfo;

        if (shareInfo != null) {
            this.shareInfo.setChineseMainland(repository.isChineseMainland());
        }
    }

    /**
     * Expects setShareInfo to have been called first; with no model it still publishes a ready
     * state carrying null. For an event booking with a project alias it starts up to four
     * repository lookups: event and logo by alias, plus meals and share URL only when the
     * restaurant id is also known. The ready state is published right after these calls are made,
     * without waiting for their callbacks.
     */
    public void setReadyState() {
        if (shareInfo != null) {
            switch (shareInfo.getReservationType()) {
                case event:
                    if (shareInfo.getProject() != null) {
                        getEvent(shareInfo.getProject());
                        getEventLogo(shareInfo.getProject());

                        if (shareInfo.getRestaurant() != null && shareInfo.getRestaurant().getId() != null) {
                            getEventMeals(shareInfo.getRestaurant().getId(), shareInfo.getProject());
                            getEventShareUrl(shareInfo.getRestaurant().getId(), shareInfo.getProject());
                        }
                    }
                    break;

                default:
                    break;
            }


            // Refreshes the mainland flag once more just before the ready state is published.
            shareInfo.setChineseMainland(repository.isChineseMainland());
        }
        stateLiveData.setValue(DCBookingShareState.newReadyState(shareInfo));
    }

    /**
     * Only records the choice and moves the screen to option selection; the option itself is
     * published later by doPermissionAllowed, so this must come first.
     */
    public void setShareOption(DCShareOptionType shareOption) {
        this.shareOption = shareOption;
        stateLiveData.setValue(DCBookingShareState.newGeneralState(DCBookingShareStateType.selectShareOption));
    }

    /**
     * Publishes a processing-type option state built from the stored option and model; if
     * setShareOption was never called, the option is null.
     */
    public void doPermissionAllowed() {
        stateLiveData.setValue(DCBookingShareState.newOptionState(shareOption, shareInfo));
    }

    /**
     * Both message states take their text from the repository by string resource id.
     */
    public void doShareDone() {
        stateLiveData.setValue(DCBookingShareState.newMessageState(DCBookingShareStateType.shareDone, repository.getMessage(R.string.share_saved_successfully)));
    }

    public void doPermissionRejected() {
        stateLiveData.setValue(DCBookingShareState.newMessageState(DCBookingShareStateType.error, repository.getMessage(R.string.permission_disabled)));
    }

    public MutableLiveData<DCBookingShareState> getStateLiveData() {
        return stateLiveData;
    }

    //region API

    private void getEvent(String eventAlias) {
        // Each lookup callback below fills one field of shareInfo in place and then calls
        // setShareInfo. None of them publishes a new state, so observers only see the result
        // through the model already held by the ready state. A callback that arrives after
        // shareInfo has become null is ignored.
        repository.getEvent(eventAlias, new DCShareRepository.DCShareRepositoryEventListener() {
            @Override
            public void onGotEvent(DCEventModel event, String alias) {
                if (shareInfo != null) {
                    shareInfo.setEvent(event);
                    setShareInfo(shareInfo);
                }
            }
        });
    }

    private void getEventLogo(String alias) {
        repository.getEventShareLogo(alias, new DCShareRepository.DCShareRepositoryEventShareLogoListener() {
            @Override
            public void onGotEventShareLogo(DCShareLogoModel shareLogo, String alias) {
                if (shareInfo != null) {
                    shareInfo.setShareLogo(shareLogo);
                    setShareInfo(shareInfo);
                }
            }
        });
    }

    private void getEventMeals(Integer restaurantId, String alias) {
        repository.getEventMeals(restaurantId, alias, new DCShareRepository.DCShareRepositoryEventMealsListener() {
            @Override
            public void onGotEventMeals(List<DCEventMealModel> meals, String alias) {
                if (shareInfo != null) {
                    shareInfo.setEventMeals(meals);
                    setShareInfo(shareInfo);
                }
            }
        });
    }

    private void getEventShareUrl(Integer restaurantId, String alias) {
        repository.getEventShareUrl(restaurantId, alias, new DCShareRepository.DCShareRepositoryEventShareUrlListener() {
            @Override
            public void onGotEventShareUrl(DCShareUrlModel shareUrl, String alias) {
                // Unlike the other callbacks, a null share URL is skipped, so an existing URL on
                // the model is not overwritten.
                if (shareUrl != null && shareInfo != null) {
                    shareInfo.setShareUrl(shareUrl);
                    setShareInfo(shareInfo);
                }
            }
        });
    }

    //endregion

}
