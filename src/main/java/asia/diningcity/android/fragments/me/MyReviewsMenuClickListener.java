/*
 * Opens the member's own reviews in full-list mode. With no member it saves the reviews screen as
 * the pending target in AppState and navigates home.
 */
package asia.diningcity.android.fragments.me;

import android.view.View;

import app.enums.AppState;
import app.enums.ReviewListMode;
import app.enums.ShareTargetType;
import asia.diningcity.android.model.DCDealReviewsInfoModel;
import asia.diningcity.android.model.DCSourceModel;

//for view my Reviews
class MyReviewsMenuClickListener implements View.OnClickListener {
    public final DCMeFragment fragment;

    public MyReviewsMenuClickListener(DCMeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        DCMeFragment f = this.fragment;
        if (f.currentMember == null) {
            AppState.setCurrentFragmentState(f, null, DCMyReviewsFragment.class, null);
            f.navigateHome();
            return;
        }
        // Clears the pending target before opening the screen directly.
        AppState.setCurrentFragmentState(null, null, null, null);
        // The source has type none and id 0 rather than a real target, and the reviews info starts
        // as a fresh empty model.
        DCSourceModel source = new DCSourceModel();
        source.setType(ShareTargetType.none);
        source.setId(0);
        f.replaceFragment(DCMyReviewsFragment.newInstance(source, new DCDealReviewsInfoModel(), 0, ReviewListMode.fullList),
                "DCMyReviewsFragment", true);
    }
}
