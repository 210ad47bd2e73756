package asia.diningcity.android.adapters;

import android.view.View;
import android.widget.PopupWindow;

import asia.diningcity.android.R;
import asia.diningcity.android.model.DCReviewModel;

/**
 * Toggles the review tooltip for one row. A non-null tag on moreIcon marks the tooltip as opened
 * from this row.
 */
class ReviewPopupClickListener implements View.OnClickListener {
    public final ReviewListAdapter.ReviewHolder holder;
    public final ReviewListAdapter adapter;
    public final int position;
    public final DCReviewModel review;

    public ReviewPopupClickListener(ReviewListAdapter adapter, ReviewListAdapter.ReviewHolder holder, int position, DCReviewModel review) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.review = review;
    }

    @Override
    public final void onClick(View v) {
        // The tag is cleared when the tooltip closes, so a set tag means this row's tooltip is open.
        if (holder.moreIcon.getTag() != null) {
            holder.moreIcon.setTag(null);
            if (adapter.tooltip.isShowing()) {
                adapter.tooltip.dismiss();
            }
        } else {
            holder.moreIcon.setTag(position);
            // A focusable popup takes a tap outside only to close itself, and however it closes
            // the mark is cleared, so the next tap opens it.
            adapter.tooltip.setFocusable(true);
            adapter.tooltip.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    holder.moreIcon.setTag(null);
                }
            });

            // With 3 reviews, position 3 is also raised by half_content_padding. Other rows are
            // only shifted left.
            if (adapter.reviews.size() == position) {
                adapter.tooltip.showAsDropDown(v,
                        -adapter.context.getResources().getDimensionPixelSize(R.dimen.list_action_padding),
                        -adapter.context.getResources().getDimensionPixelSize(R.dimen.half_content_padding));
            } else {
                adapter.tooltip.showAsDropDown(v, -adapter.context.getResources().getDimensionPixelSize(R.dimen.list_action_padding), 0);
            }

            // Set again on each opening so the tooltip acts on this row's review.
            adapter.tooltipView.setOnClickListener(new DialogCallback(this));
        }
    }
}
