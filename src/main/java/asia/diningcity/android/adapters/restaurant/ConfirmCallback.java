/*
 * On confirm, asks the review holder's REST service to delete the review by its id, with a
 * GeneralResponseCallback to report the result; cancel does nothing.
 */
package asia.diningcity.android.adapters.restaurant;

import callbacks.ActionCallback2;

class ConfirmCallback implements ActionCallback2
{
    public final DeleteOptionsListener parent;

    public ConfirmCallback(DeleteOptionsListener parent)
    {
        this.parent=parent;
    }

    @Override
    public void onConfirm()
    {
        parent.parent.holder.restService.deleteReview(parent.parent.review.getId(),new GeneralResponseCallback(this));
    }

    @Override
    public void onCancel()
    {

    }
}
