/*
 * Handles the two actions of the review tooltip that ReviewPopupClickListener opens, and both
 * close the tooltip first. The first shows a confirmation dialog titled review_delete_title, built
 * from the adapter's context, and confirming it runs ProfileActionCallback, which asks the service
 * to delete the review. The second only closes the tooltip.
 */
package asia.diningcity.android.adapters;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.TintedPairView;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.fragments.shared.DCPublicUserProfileFragment;

class DialogCallback implements TintedPairView.DualActionListener {
    public final ReviewPopupClickListener holder;

    public DialogCallback(ReviewPopupClickListener holder) {
        this.holder = holder;
    }

    @Override
    public final void onFirst() {
        holder.adapter.tooltip.dismiss();
        DCBaseFragment.showConfirmDialog(
                holder.adapter.context,
                holder.adapter.context.getResources().getString(R.string.review_delete_title),
                null,
                holder.adapter.context.getResources().getString(R.string.ok),
                holder.adapter.context.getResources().getString(R.string.cancel),
                Boolean.TRUE,
                new ProfileActionCallback(this));
    }

    @Override
    public final void onSecond() {
        holder.adapter.tooltip.dismiss();
        DCPublicUserProfileFragment userFragment = holder.adapter.userFragment;
    }
}
