package asia.diningcity.android.fragments.home;

import callbacks.ActionCallback2;

/**
 * The no-network dialog of the reply box: OK closes it, Retry sends the reply again.
 */
class ReviewNetworkErrorListener implements ActionCallback2 {
    public final DCReviewDetailFragment fragment;

    public ReviewNetworkErrorListener(DCReviewDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onConfirm() {
    }

    @Override
    public final void onCancel() {
        DCReviewDetailFragment.submitReply(fragment);
    }
}
