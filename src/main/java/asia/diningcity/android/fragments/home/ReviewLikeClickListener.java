package asia.diningcity.android.fragments.home;

import android.view.View;

import app.enums.AppState;

/**
 * Listener for the review like button click.
 * Calls the like API if user is logged in, otherwise triggers login flow.
 */
class ReviewLikeClickListener implements View.OnClickListener {

    public final DCReviewDetailFragment fragment;

    public ReviewLikeClickListener(DCReviewDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Without a member the like is kept as pending and this fragment's state is saved before
        // login is requested. No API call is made.
        if (AppState.member == null) {
            fragment.pendingAction = DCReviewDetailFragment.ReviewAction.likeReview;
            AppState.setCurrentFragmentState(fragment, null, DCReviewDetailFragment.class, null);
            fragment.navigationViewModel.setNeedLogin();
        } else {
            fragment.restClient.likeReview(fragment.review.getId(), new ReviewLikeCallback2(this));
        }
    }
}
