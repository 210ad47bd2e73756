package asia.diningcity.android.adapters;

import android.view.View;
import android.widget.PopupWindow;

import asia.diningcity.android.R;
import asia.diningcity.android.model.DCReviewModel;

/**
 * Opens and closes the owner's single shared popup from one review row's menu button.
 */
class ReviewMenuClickListener implements View.OnClickListener {

    public final DCReviewModel review;
    public final ReviewsAdapter2 owner;
    public final ReviewsAdapter2.ReviewViewHolder holder;
    public final int position;
    public final int index;


    public ReviewMenuClickListener(ReviewsAdapter2 owner, ReviewsAdapter2.ReviewViewHolder holder, int position, DCReviewModel review, int index) {
        super();
        this.owner = owner;
        this.holder = holder;
        this.position = position;
        this.review = review;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        // A non-null tag marks the popup as opened from this button, so a second tap closes it and
        // clears the mark. The mark is also cleared when the popup closes.
        if(this.holder.menuButton.getTag() != null) {
            holder.menuButton.setTag(null);
            if(owner.popupWindow.isShowing()) {
                owner.popupWindow.dismiss();
            }
            return ;
        }
        holder.menuButton.setTag(this.position);
        // A focusable popup takes a tap outside only to close itself, and however it closes
        // the mark is cleared, so the next tap opens it.
        owner.popupWindow.setFocusable(true);
        owner.popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                holder.menuButton.setTag(null);
            }
        });
        // When position equals reviews.size(), the popup is also raised by
        // last_custom_button_offset. Otherwise it is only shifted left.
        if(owner.reviews.size() == this.position) {
            owner.popupWindow.showAsDropDown(v, -owner.context.getResources().getDimensionPixelSize(R.dimen.button_offset), -owner.context.getResources().getDimensionPixelSize(R.dimen.last_custom_button_offset));
        } else {
            owner.popupWindow.showAsDropDown(v, -owner.context.getResources().getDimensionPixelSize(R.dimen.button_offset), 0);
        }

        // The listener is rebound on each open so popup actions refer to this review.
        owner.popupView.setOnClickListener(new DialogActionListener(this));
    }
}
