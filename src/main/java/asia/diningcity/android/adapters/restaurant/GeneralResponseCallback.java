/*
 * Handles the result of the delete request. A successful status reports the review, taken from the
 * ReviewMenuClickListener three parents up, to onReviewDeleted, and an error message is only
 * logged under the review holder's tag.
 */
package asia.diningcity.android.adapters.restaurant;

import callbacks.ResultCallback;

import android.util.Log;

import asia.diningcity.android.model.DCGeneralResponse;
import asia.diningcity.android.model.DCReviewModel;

class GeneralResponseCallback implements ResultCallback<DCGeneralResponse>
{
    public final ConfirmCallback parent;

    public GeneralResponseCallback(ConfirmCallback parent)
    {
        this.parent=parent;
    }

    @Override
    public void onSuccess(DCGeneralResponse result)
    {
        // A null response, a null status or a false status all count as failure, and nothing is
        // reported.
        if(result!=null&&result.getStatus()!=null&&result.getStatus())
        {
            DCReviewModel review=parent.parent.parent.review;
            parent.parent.parent.listener.onReviewDeleted(review,0);
        }

    }

    @Override
    public void onError(String error)
    {
        Log.e(parent.parent.parent.holder.TAG,error);
    }
}
