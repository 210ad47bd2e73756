/*
 * Maps each tap on the share options view to a ShareOption request on the fragment's view model,
 * apart from onShareSave, which pops the current fragment.
 */
package asia.diningcity.android.ui.share.booking;

import callbacks.ShareListener;

import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.ui.share.booking.viewmodels.ShareOption;

/**
 * Listener for share options view events
 */
class BookingShareOptionsListener implements ShareListener {

    public final DCBookingShareFragment fragment;

    public BookingShareOptionsListener(DCBookingShareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSharePoster() {
        // The poster button requests the save option, which saveImageToFile handles.
        fragment.viewModel.showShareOptions(ShareOption.save);
    }

    @Override
    public void onShareSave() {
        // Bypasses the view model and uses the static DCBaseFragment.popFragment.
        DCBaseFragment.popFragment();
    }

    @Override
    public void onShareWechat() {
        fragment.viewModel.showShareOptions(ShareOption.wechat);
    }

    @Override
    public void onShareTimeline() {
        fragment.viewModel.showShareOptions(ShareOption.moments);
    }

    @Override
    public void onShareLink() {
        fragment.viewModel.showShareOptions(ShareOption.other);
    }
}
