package asia.diningcity.android.fragments.home;

import asia.diningcity.android.model.DCCommentModel;

import callbacks.ActionCallback2;

/**
 * Runs on confirm and removes the captured comment through the fragment's comment
 * service; cancelling does nothing.
 */
class DeleteCommentListener implements ActionCallback2 {

    final DCCommentModel comment;
    final DCReviewDetailFragment fragment;

    DeleteCommentListener(final DCReviewDetailFragment fragment, final DCCommentModel comment) {
        this.fragment = fragment;
        this.comment = comment;
    }

    @Override
    public void onConfirm() {
        fragment.restClient.deleteComment(this.comment.getId(), new ReviewReplyDeleteCallback(this));
    }

    @Override
    public void onCancel() {

    }
}
