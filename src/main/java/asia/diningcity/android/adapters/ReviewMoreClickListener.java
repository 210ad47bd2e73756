/*
 * Opens and closes the popup shared across ReviewsAdapter for one review row. The edit button's
 * tag marks whether the popup was opened from this row. A tap while the tag is set clears it and
 * closes the popup. A tap without the tag sets it to the position, shows the popup under the
 * tapped view, and hands the popup's actions to a ReviewDeleteListener for this review.
 */
package asia.diningcity.android.adapters;

import android.view.View;
import android.widget.PopupWindow;

import asia.diningcity.android.R;
import asia.diningcity.android.model.DCReviewModel;

class ReviewMoreClickListener implements View.OnClickListener {

    public final ReviewsAdapter.ReviewViewHolder holder;
    public final ReviewsAdapter adapter;
    public final int position;
    public final DCReviewModel review;

    public ReviewMoreClickListener(ReviewsAdapter adapter, ReviewsAdapter.ReviewViewHolder holder, int position, DCReviewModel review) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.review = review;
    }

    @Override
    public void onClick(View v) {
        if (holder.editButton.getTag() != null) {
            holder.editButton.setTag(null);
            if (adapter.popupWindow.isShowing()) {
                adapter.popupWindow.dismiss();
            }
        } else {
            holder.editButton.setTag(position);
            // A focusable popup takes a tap outside only to close itself, and however it closes
            // the mark is cleared, so the next tap opens it.
            adapter.popupWindow.setFocusable(true);
            adapter.popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    holder.editButton.setTag(null);
                }
            });

            // When the position equals reviews.size(), the popup is also raised by
            // listPaddingMedium. Other rows only shift it left by textSizeLarge.
            if (adapter.reviews.size() == position) {
                adapter.popupWindow.showAsDropDown(
                        v,
                        -adapter.context.getResources().getDimensionPixelSize(R.dimen.textSizeLarge),
                        -adapter.context.getResources().getDimensionPixelSize(R.dimen.listPaddingMedium)
                );
            } else {
                adapter.popupWindow.showAsDropDown(
                        v,
                        -adapter.context.getResources().getDimensionPixelSize(R.dimen.textSizeLarge),
                        0
                );
            }

            // This is replaced on every open, so both popup actions use this row's review and
            // position.
            adapter.popupView.setOnClickListener(new ReviewDeleteListener(this));
        }
    }
}
