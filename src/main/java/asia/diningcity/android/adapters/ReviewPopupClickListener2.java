package asia.diningcity.android.adapters;

import android.view.View;
import android.widget.PopupWindow;

import asia.diningcity.android.R;
import asia.diningcity.android.model.DCReviewModel;

/**
 * Toggles the shared review popup menu for one row, using the more icon's tag as the open marker.
 */
class ReviewPopupClickListener2 implements View.OnClickListener {

    public final ReviewListAdapter adapter;
    public final ReviewListAdapter.ReviewHolder holder;
    public final int position;
    public final DCReviewModel review;

    public ReviewPopupClickListener2(ReviewListAdapter adapter, ReviewListAdapter.ReviewHolder holder, int position, DCReviewModel review) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.review = review;
    }

    @Override
    public void onClick(View v) {
        // A non-null tag means this row opened the menu, so a second click clears it and dismisses
        // the menu instead of reopening it. The tag is also cleared when the menu closes.
        if (this.holder.moreIcon.getTag() != null) {
            this.holder.moreIcon.setTag(null);
            if (this.adapter.menu.isShowing()) {
                this.adapter.menu.dismiss();
            }
            return;
        }

        // give the more view the position
        this.holder.moreIcon.setTag(this.position);
        // A focusable popup takes a tap outside only to close itself, and however it closes
        // the mark is cleared, so the next tap opens it.
        this.adapter.menu.setFocusable(true);
        this.adapter.menu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                holder.moreIcon.setTag(null);
            }
        });

        // show dropdown anchored at the clicked view
        if (this.adapter.reviews.size() == this.position) {
            // When position equals reviews.size(), the popup is also lifted by the y offset; other
            // rows only get the x shift.
            this.adapter.menu.showAsDropDown(
                    v,
                    -this.adapter.context.getResources().getDimensionPixelSize(R.dimen.review_list_cell_more_popup_xoffset),
                    -this.adapter.context.getResources().getDimensionPixelSize(R.dimen.review_list_cell_more_popup_yoffset)
            );
        } else {
            this.adapter.menu.showAsDropDown(
                    v,
                    -this.adapter.context.getResources().getDimensionPixelSize(R.dimen.review_list_cell_more_popup_xoffset),
                    0
            );
        }

        // menu button view callback
        this.adapter.menuView.setOnClickListener(new ReviewDeleteDialogCallback(this));
    }

}
