/*
 * Click handler that leaves reply-editing mode on the review detail screen. It hides the keyboard,
 * the editor bar, the expand view and the cancel button, shows the footer, expands the app bar,
 * and centres the title with no start margin.
 */
package asia.diningcity.android.fragments.home;

import android.view.View;
import android.widget.RelativeLayout;

class ReviewExpandClickListener implements View.OnClickListener {
    public final DCReviewDetailFragment owner;

    public ReviewExpandClickListener(DCReviewDetailFragment context) {
        owner = context;
    }

    @Override
    public final void onClick(View v) {
        owner.hideKeyboard(owner.replyEditText);
        owner.editorBar.setVisibility(View.GONE);
        owner.expandView.setVisibility(View.GONE);
        owner.footerLayout.setVisibility(View.VISIBLE);
        owner.appBarLayout.setExpanded(true);
        owner.cancelButton.setVisibility(View.GONE);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)owner.titleText.getLayoutParams();
        params.setMarginStart(0);

        owner.titleText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
    }
}
