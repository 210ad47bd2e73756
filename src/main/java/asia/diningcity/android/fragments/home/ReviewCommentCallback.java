/*
 * Handles the result of posting a reply on a review detail screen. In both outcomes, the loading
 * animation is swapped back for the send button. On a successful status, the new comment goes to
 * the top of the list, the editor is closed, the title is recentred, and the review's reply count
 * is raised and reported to the fragment's action listener.
 */
package asia.diningcity.android.fragments.home;

import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import asia.diningcity.android.model.DCCommentResponseModel;

import callbacks.ResultCallback;

class ReviewCommentCallback implements ResultCallback<DCCommentResponseModel> {
    public final DCReviewDetailFragment fragment;

    public ReviewCommentCallback(DCReviewDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onError(String errorMessage) {
        // Views are touched only while the fragment still has a context, so a detached fragment
        // drops the error without showing it.
        if (fragment.getContext() != null) {
            fragment.loadingAnimation.setVisibility(View.GONE);
            fragment.sendButton.setVisibility(View.VISIBLE);
            fragment.showAlert(errorMessage);
        }
    }

    @Override
    public final void onSuccess(DCCommentResponseModel result) {
        if (fragment.getContext() != null) {
            fragment.loadingAnimation.setVisibility(View.GONE);
            fragment.sendButton.setVisibility(View.VISIBLE);
        }

        if (result != null && result.getStatus() && fragment.getContext() != null) {
            fragment.comments.add(0, result.getComment());
            fragment.bindComments(fragment.comments.size());

            fragment.replyEditText.getText().clear();
            fragment.hideKeyboard(fragment.replyEditText);
            fragment.cancelButton.setVisibility(View.GONE);
            fragment.sendButton.setVisibility(View.GONE);
            fragment.commentButton.setVisibility(View.VISIBLE);
            fragment.appBarLayout.setExpanded(true);
            fragment.editorBar.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) fragment.titleText.getLayoutParams();
            params.setMarginStart(0);
            fragment.titleText.setGravity(Gravity.CENTER);
            if (fragment.actionListener != null) {
                // A null or zero count becomes 1; otherwise it grows by one, so 3 replies become
                // 4. The count changes only when an action listener exists.
                if (fragment.review.getRepliesCount() != null && fragment.review.getRepliesCount() != 0) {
                    fragment.review.setRepliesCount(fragment.review.getRepliesCount() + 1);
                } else fragment.review.setRepliesCount(1);

                fragment.updateRepliesCount();
                fragment.actionListener.onReviewAction(fragment.review, fragment.position);
            }

        }
    }
}
