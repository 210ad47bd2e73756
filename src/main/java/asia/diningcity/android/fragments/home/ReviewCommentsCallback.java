/*
 * Handles one page of comments for the review detail screen. It appends the page to the fragment's
 * list and binds it, or shows the error text in an alert.
 */
package asia.diningcity.android.fragments.home;

import asia.diningcity.android.model.DCCommentModel;

import callbacks.ResultCallback;

import java.util.List;

class ReviewCommentsCallback implements ResultCallback<List<DCCommentModel>> {
    private final DCReviewDetailFragment fragment;

    ReviewCommentsCallback(final DCReviewDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<DCCommentModel> obj) {
        // Results that arrive after the fragment has lost its context, that is after it is
        // detached, are dropped.
        if (obj != null && fragment.getContext() != null) {
            // A full page of 8 comments means more may follow
            fragment.loadMore = obj.size() == 8;
            fragment.loadingMore = false;
            fragment.comments.addAll(obj);
            fragment.bindComments(obj.size());
        }
    }

    @Override
    public void onError(String e) {
        if (e != null && fragment.getContext() != null) {
            // The page-loading flag is cleared on error as on success, but loadMore keeps its
            // previous value.
            fragment.loadingMore = false;
            fragment.showAlert(e);
        }
    }

}
