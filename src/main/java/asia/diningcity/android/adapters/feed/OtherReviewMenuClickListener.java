/*
 * Opens and closes the adapter's shared report popup for a review written by another member. The
 * badge icon's tag records whether the popup is open for this row. A tap with a tag set clears it
 * and dismisses the popup. A tap without one stores the row position, installs a dismiss listener
 * that clears the tag again, shows the popup under the icon, and aims the popup's two buttons at a
 * new ReportActionListener for this review and member.
 */
package asia.diningcity.android.adapters.feed;

import android.view.View;
import android.widget.PopupWindow;

import asia.diningcity.android.R;
import asia.diningcity.android.model.DCMemberModel;
import asia.diningcity.android.model.DCReviewModel;

class OtherReviewMenuClickListener implements View.OnClickListener {
    public final FeedReviewAdapter adapter;
    public final FeedViewHolder holder;
    public final int position;
    public final DCReviewModel review;
    public final DCMemberModel member;

    public OtherReviewMenuClickListener(FeedReviewAdapter adapter, FeedViewHolder holder, int position, DCReviewModel review, DCMemberModel member) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.review = review;
        this.member = member;
    }

    @Override
    public void onClick(View view) {
        FeedViewHolder viewHolder = this.holder;
        FeedReviewAdapter adapter1 = this.adapter;

        // A non-null tag means this row opened the popup and it has not been dismissed since.
        if (viewHolder.badgeIcon.getTag() != null) {
            viewHolder.badgeIcon.setTag(null);

            if (adapter1.reportMenu.isShowing()) {
                adapter1.reportMenu.dismiss();
            }
        } else {
            // The stored value is only checked for null, so any non-null value would mark the
            // popup as open.
            viewHolder.badgeIcon.setTag(this.position);
            // However the popup closes, the mark is cleared so the next tap opens it.
            adapter1.reportMenu.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    viewHolder.badgeIcon.setTag(null);
                }
            });

            // Both placements shift the popup left by the price-size dimension. When the stored
            // position equals the review count, it is also lifted by the image-height dimension;
            // otherwise it drops straight below the icon.
            if (adapter1.reviews.size() == this.position) {
                adapter1.reportMenu.showAsDropDown(view, -adapter1.context.getResources().getDimensionPixelSize(R.dimen.dimen_price_size), -adapter1.context.getResources().getDimensionPixelSize(R.dimen.dimen_img_height));
            } else {
                adapter1.reportMenu.showAsDropDown(view, -adapter1.context.getResources().getDimensionPixelSize(R.dimen.dimen_price_size), 0);
            }

            // The report view is shared by all rows, so its listener is replaced on every open and
            // the buttons act on the review opened last.
            adapter1.reportMenuView.setOnClickListener(new ReportActionListener(this));
        }
    }
}
