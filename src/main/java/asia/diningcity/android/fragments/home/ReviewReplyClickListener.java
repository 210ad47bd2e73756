/*
 * Opens the reply editor on a review detail screen, or asks for login first when no member is
 * signed in.
 */
package asia.diningcity.android.fragments.home;

import android.view.View;
import android.widget.RelativeLayout;

import app.enums.AppState;
import asia.diningcity.android.R;

class ReviewReplyClickListener implements View.OnClickListener {
    public final DCReviewDetailFragment fragment;

    public ReviewReplyClickListener(DCReviewDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // With no member, createComment is kept as the pending action, and the fragment is
        // recorded as the current fragment state before navigationViewModel asks for login.
        if (AppState.member == null) {
            fragment.pendingAction = DCReviewDetailFragment.ReviewAction.createComment;
            AppState.setCurrentFragmentState(fragment, null, DCReviewDetailFragment.class, null);
            fragment.navigationViewModel.setNeedLogin();
        } else {
            if (fragment.replyEditText.getText() != null) {
                fragment.replyEditText.getText().clear();
            }
            fragment.cancelButton.setVisibility(View.VISIBLE);
            fragment.sendButton.setVisibility(View.VISIBLE);
            fragment.appBarLayout.setExpanded(false);
            fragment.commentButton.setVisibility(View.GONE);

            fragment.requestFocusDelayed(fragment.replyEditText);
            fragment.editorBar.setVisibility(View.VISIBLE);
            // A successful send in ReviewCommentCallback undoes these layout changes by setting
            // the margin start back to 0 and centring the title.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) fragment.titleText.getLayoutParams();
            params.setMarginStart(fragment.getResources().getDimensionPixelSize(R.dimen.dimen_set_margin_start));
            fragment.titleText.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
        }
    }
}
