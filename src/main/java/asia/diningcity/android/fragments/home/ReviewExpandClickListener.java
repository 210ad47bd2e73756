package asia.diningcity.android.fragments.home;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * Leaves comment mode: hides the keyboard and comment box, restores the actions, expands the app
 * bar and centers the title.
 */
class ReviewExpandClickListener implements View.OnClickListener {
    public final DCReviewDetailFragment owner;

    public ReviewExpandClickListener(DCReviewDetailFragment context) {
        owner = context;
    }

    @Override
    public final void onClick(View v) {
        owner.hideKeyboard(owner.commentInput);
        owner.commentContainer.setVisibility(View.GONE);
        owner.commentBackground.setVisibility(View.GONE);
        owner.actionContainer.setVisibility(View.VISIBLE);
        owner.appBarLayout.setExpanded(true);
        owner.closeButton.setVisibility(View.GONE);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)owner.titleView.getLayoutParams();
        // The start margin is reset to 0 as the close button is hidden, so the centered title is
        // not offset.
        params.setMarginStart(0);

        owner.titleView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
    }
}
