/*
 * Handles the two actions of a review's options popup, reaching the popup, context, review and
 * listener through the parent ReviewMenuClickListener. The first action closes the popup and opens
 * a yes/no confirm dialog whose ConfirmCallback starts the delete. The second action closes the
 * popup and hands the review to onEditClicked.
 */
package asia.diningcity.android.adapters.restaurant;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.TintedPairView;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.model.DCReviewModel;

class DeleteOptionsListener implements TintedPairView.DualActionListener
{
    public final ReviewMenuClickListener parent;

    public DeleteOptionsListener(ReviewMenuClickListener parent)
    {
        this.parent=parent;
    }

    @Override
    public void onFirst()
    {
        parent.holder.optionsPopup.dismiss();
        DCBaseFragment.showConfirmDialog(parent.context,parent.context.getResources().getString(R.string.apply_sign_out),null,parent.context.getResources().getString(R.string.app_yes),parent.context.getResources().getString(R.string.app_no),true,new ConfirmCallback(this));
    }

    @Override
    public void onSecond()
    {
        parent.holder.optionsPopup.dismiss();
        DCReviewModel model=parent.review;
        // Without a listener the edit action only closes the popup.
        if(parent.listener!=null)
            parent.listener.onEditClicked(model,0);
    }
}
