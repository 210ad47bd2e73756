package asia.diningcity.android.fragments.shared;

import asia.diningcity.android.model.DCReviewModel;

import callbacks.ReviewActionListener;

/**
 * Ignores every review action; handed to the review detail screen opened from the photo browser,
 * where taps on share, like, comment or author do nothing.
 */
class NoOpReviewListener2 implements ReviewActionListener {
    @Override
    public final void onShareClicked(DCReviewModel dCReviewModel, Integer integer) {
    }

    @Override
    public final void onAuthorClicked(Integer integer) {
    }

    @Override
    public final void onMoreClicked(DCReviewModel dCReviewModel, Integer integer) {
    }

    @Override
    public final void onCommentClicked(DCReviewModel dCReviewModel, Integer integer) {
    }

    @Override
    public final void onLikeClicked(DCReviewModel dCReviewModel, Integer integer) {
    }

    @Override
    public final void onPhotoClicked(Integer integer) {
    }
    public NoOpReviewListener2() {
    }
}
