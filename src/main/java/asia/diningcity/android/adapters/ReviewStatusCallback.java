package asia.diningcity.android.adapters;

import android.util.Log;

import asia.diningcity.android.model.DCGeneralResponse;

class ReviewStatusCallback implements callbacks.ResultCallback<DCGeneralResponse> {
    public final ConfirmDialogCallback owner;

    public ReviewStatusCallback(ConfirmDialogCallback confirmDialogCallback) {
        this.owner = confirmDialogCallback;
    }

    @Override
    public final void onError(String message) {
        Log.e("s2", message);
    }

    @Override
    public final void onSuccess(Object result) {
        DCGeneralResponse response = (DCGeneralResponse) result;
        if (response != null && response.getStatus() != null && response.getStatus().booleanValue()) {
            ReviewMenuClickListener reviewMenuClickListener = this.owner.owner.owner;
            ReviewListAdapter adapter = reviewMenuClickListener.owner;
            adapter.reviewListener.onDelete(reviewMenuClickListener.review, adapter.reviews.indexOf(reviewMenuClickListener.review));
        }
    }
}
