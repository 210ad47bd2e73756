/*
 * Holds the booking being shared and publishes share UI states through liveData. loadShareData may
 * start repository loads for event bookings. Each load's adapter writes its result into the shared
 * shareInfo object through setShareInfo. showShareOptions records the chosen option and tells the
 * observer to continue. The factory must fill liveData and repository before any method runs,
 * since nothing here creates them.
 */
package asia.diningcity.android.ui.share.booking.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import asia.diningcity.android.model.DCBookingShareInfoModel;
import asia.diningcity.android.repositories.share.ShareRepository;

public class BookingShareViewModel extends ViewModel {

    public MutableLiveData<ShareState> liveData;
    public DCBookingShareInfoModel shareInfo;
    /**
     * Last option passed to showShareOptions; null until then.
     */
    public ShareOption callback;
    public ShareRepository repository;

    /**
     * ReadyState is posted right after the loads are requested; adapters later mutate the same
     * shareInfo object without posting a new state. A null shareInfo skips all loads and still
     * posts ReadyState with null info.
     */
    public void loadShareData() {
        if (shareInfo != null) {
            switch (shareInfo.getReservationType()) {
                case restaurant:
                    break;
                case event:
                    // Only event shares with a project fetch extra data; meals and the URL
                    // also need a restaurant id.
                    if (shareInfo.getProject() != null) {
                        repository.loadEvent(shareInfo.getProject(), new EventListenerAdapter(this));
                        repository.loadShareLogo(shareInfo.getProject(), new LogoListenerAdapter(this));

                        // Meals and share URL are keyed by restaurant id plus project, so both are
                        // skipped when either id is missing.
                        if (shareInfo.getRestaurant() != null && shareInfo.getRestaurant().getId() != null) {
                            repository.loadShareList(shareInfo.getRestaurant().getId(), shareInfo.getProject(), new MealsListenerAdapter(this));
                            repository.loadShareUrl(shareInfo.getRestaurant().getId(), shareInfo.getProject(), new ShareUrlListenerAdapter(this));
                        }
                    }
                    break;
                case deal:
                    break;

                default:
                    break;
            }
            shareInfo.setChineseMainland(repository.isChinaRegion());
        }

        // LiveData.setValue must run on the main thread.
        ReadyState readyState = new ReadyState();
        readyState.shareInfo = shareInfo;
        liveData.setValue(readyState);
    }

    /**
     * Every adapter goes through here, so the mainland-region flag is applied again after each
     * update.
     */
    public void setShareInfo(DCBookingShareInfoModel shareInfo) {
        this.shareInfo = shareInfo;
        if (shareInfo != null) {
            shareInfo.setChineseMainland(repository.isChinaRegion());
        }
    }

    /**
     * Posts selectShareOption explicitly because SelectShareOptionState reads its status from a
     * field that starts null.
     */
    public void showShareOptions(ShareOption callback) {
        this.callback = callback;
        SelectShareOptionState selectState = new SelectShareOptionState();
        selectState.status = ShareStatus.selectShareOption;
        liveData.setValue(selectState);
    }
}
