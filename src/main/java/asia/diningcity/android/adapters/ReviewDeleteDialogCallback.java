/*
 * Handles the two buttons of the review menu opened by ReviewPopupClickListener2, and both close
 * the menu first. The first button opens the user fragment's report sheet for the review. The
 * second shows a confirmation dialog titled review_confirm_title, built from the adapter's
 * context, and its confirm step runs ReviewActionCallback.
 */
package asia.diningcity.android.adapters;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.TwoButtonView;
import asia.diningcity.android.fragments.DCBaseFragment;

import app.enums.TargetType;

class ReviewDeleteDialogCallback implements TwoButtonView.TwoButtonListener {

    public final ReviewPopupClickListener2 holder;

    public ReviewDeleteDialogCallback(ReviewPopupClickListener2 holder) {
        this.holder = holder;
    }

    @Override
    public final void onFirst() {
        holder.adapter.menu.dismiss();

        // The report sheet needs a review id and a user fragment; if either is missing, only the
        // menu is closed.
        if (holder.review.getId() == null) {
            return;
        }

        if (holder.adapter.userFragment == null) {
            return;
        }

        holder.adapter.userFragment.showReportSheet(TargetType.review, holder.review.getId());
    }

    @Override
    public final void onSecond() {
        holder.adapter.menu.dismiss();
        DCBaseFragment.showConfirmDialog(
                holder.adapter.context,
                holder.adapter.context.getResources().getString(R.string.review_confirm_title),
                null,
                holder.adapter.context.getResources().getString(R.string.ok),
                holder.adapter.context.getResources().getString(R.string.cancel),
                Boolean.TRUE,
                new ReviewActionCallback(this));
    }
}
