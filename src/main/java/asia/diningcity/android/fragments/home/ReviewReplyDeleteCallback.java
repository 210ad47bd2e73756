/*
 * Handles the result of deleting a reply. DeleteCommentListener supplies both the fragment and the
 * deleted comment. On success it shows a snackbar, drops the comment from the fragment's list,
 * rebinds with the new size, lowers repliesCount by one, refreshes the count view and notifies
 * actionListener. On error it shows the server message.
 */
package asia.diningcity.android.fragments.home;

import asia.diningcity.android.R;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.model.DCGeneralNewResponseModel;

/**
 * ResultCallback for delete reply operations.
 * Handles success and error states when deleting a reply.
 */
class ReviewReplyDeleteCallback implements callbacks.ResultCallback<DCGeneralNewResponseModel> {

    public final DeleteCommentListener replyContext;

    public ReviewReplyDeleteCallback(DeleteCommentListener replyContext) {
        this.replyContext = replyContext;
    }

    @Override
    public void onSuccess(DCGeneralNewResponseModel response) {
        // A detached fragment skips everything, including the list and count updates.
        if (replyContext.fragment.getContext() == null) return;

        DCBaseFragment.showSnackBar(0,
            replyContext.fragment.getString(R.string.dc_button_message_delete_success),
            replyContext.fragment.getContext());

        // For example, with 5 comments and repliesCount 5, the list shrinks to 4, bindComments
        // receives 4, and the count becomes 4.
        replyContext.fragment.comments.remove(replyContext.comment);
        replyContext.fragment.bindComments(replyContext.fragment.comments.size());
        replyContext.fragment.review.setRepliesCount(replyContext.fragment.review.getRepliesCount() - 1);
        replyContext.fragment.updateRepliesCount();
        replyContext.fragment.actionListener.onReviewAction(
            replyContext.fragment.review, replyContext.fragment.position);
    }

    @Override
    public void onError(String message) {
        // The error snackbar needs a context, so on a detached fragment nothing is shown.
        if (replyContext.fragment.getContext() != null) {
            DCBaseFragment.showSnackBar(-1, message,
                replyContext.fragment.getContext());
        }
    }
}
