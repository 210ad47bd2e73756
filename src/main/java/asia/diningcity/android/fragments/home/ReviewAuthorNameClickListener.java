/*
 * Handles clicks on the author's name view the same way: each click opens the public profile of
 * the member captured at construction, from the review detail screen.
 */
package asia.diningcity.android.fragments.home;

import android.view.View;

import asia.diningcity.android.fragments.shared.DCPublicUserProfileFragment;
import asia.diningcity.android.model.DCMemberModel;

class ReviewAuthorNameClickListener implements View.OnClickListener {
    public final DCReviewDetailFragment reviewDetailFragment;
    /**
     * The review's author; its id is the only value the click passes on.
     */
    public final DCMemberModel memberModel;

    public ReviewAuthorNameClickListener(DCReviewDetailFragment reviewDetailFragment, DCMemberModel memberModel) {
        this.reviewDetailFragment = reviewDetailFragment;
        this.memberModel = memberModel;
    }

    @Override
    public final void onClick(View view) {
        // The profile is built fresh on every click, so repeated taps create a new fragment each
        // time.
        DCPublicUserProfileFragment fragment = DCPublicUserProfileFragment.newInstance(this.memberModel.getId());
        this.reviewDetailFragment.replaceFragment(fragment, null, true);
    }
}
