/*
 * Opens and closes the adapter's shared action popup for a review written by the signed-in member.
 * The badge icon's tag holds the open state. A tap with a tag set clears it and dismisses the
 * popup. A tap without one stores the position, installs a dismiss listener that clears the tag,
 * shows the popup under the icon, and aims the popup's delete and comment actions at a new
 * ReviewPopupItemListener for this review.
 */
package asia.diningcity.android.adapters.feed;

import android.view.View;
import android.widget.PopupWindow;

import asia.diningcity.android.R;
import asia.diningcity.android.model.DCReviewModel;

class OwnReviewMenuClickListener implements View.OnClickListener {
    public final FeedReviewAdapter adapter;
    public final FeedViewHolder holder;
    public final int position;
    public final DCReviewModel review;

    public OwnReviewMenuClickListener(FeedReviewAdapter adapter, FeedViewHolder holder, int position, DCReviewModel review) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.review = review;
    }

    @Override
    public void onClick(View view) {
        FeedViewHolder viewHolder = this.holder;
        FeedReviewAdapter adapter1 = this.adapter;

        // A non-null tag means the popup was opened from this row and has not closed since.
        if (viewHolder.badgeIcon.getTag() != null) {
            viewHolder.badgeIcon.setTag(null);

            if (adapter1.actionMenu.isShowing()) {
                adapter1.actionMenu.dismiss();
            }
        } else {
            viewHolder.badgeIcon.setTag(this.position);
            // However the popup closes, the mark is cleared so the next tap opens it.
            adapter1.actionMenu.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    viewHolder.badgeIcon.setTag(null);
                }
            });

            // Both placements shift left by the price-size dimension. When the stored position
            // equals the review count, the popup is also lifted by the image-height dimension.
            if (adapter1.reviews.size() == this.position) {
                adapter1.actionMenu.showAsDropDown(view, -adapter1.context.getResources().getDimensionPixelSize(R.dimen.dimen_price_size), -adapter1.context.getResources().getDimensionPixelSize(R.dimen.dimen_img_height));
            } else {
                adapter1.actionMenu.showAsDropDown(view, -adapter1.context.getResources().getDimensionPixelSize(R.dimen.dimen_price_size), 0);
            }

            // Replaced on every open because the action view is shared, so the actions always
            // apply to the review that opened the popup.
            adapter1.actionMenuView.setOnClickListener(new ReviewPopupItemListener(this));
        }
    }
}
