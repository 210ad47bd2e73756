/*
 * Result handler that, when a response reports status true, notifies the adapter's reviewListener
 * with the holder's review and that review's index in the adapter's reviews list; errors are only
 * logged.
 */
package asia.diningcity.android.adapters;

import android.util.Log;

import asia.diningcity.android.model.DCGeneralResponse;

import callbacks.ResultCallback;

/**
 *  Handles the result of a review action request.
 */
class ReviewRemoveCallback implements ResultCallback<DCGeneralResponse> {

    public final MemberActionCallback owner;

    public ReviewRemoveCallback(MemberActionCallback owner) {

        this.owner = owner;
    }

    @Override
    public void onSuccess(DCGeneralResponse response) {

        if(response != null) {

            if (response.getStatus() != null && response.getStatus()) {

                // The holder is reached through two owner links; indexOf gives -1 if the review is
                // no longer in the list.
                owner.owner.holder.adapter.reviewListener
                        .onReviewDeleted(owner.owner.holder.review, owner.owner.holder.adapter.reviews.indexOf(owner.owner.holder.review));
            }
        }
    }

    @Override
    public void onError(String message) {

        Log.e("p3", message);
    }
}
