/*
 * Handles the two actions of the review detail popup menu, closing the popup before either one.
 * The first asks for confirmation with a photo-removal warning and hands the answer to
 * ReviewLoginAction. The second opens DCCreateReviewFragment for the current review in
 * reviewScreen mode.
 */
package asia.diningcity.android.fragments.home;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.TintedPairView;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.fragments.base.DCCreateReviewFragment;
import app.enums.ScreenType;

class ReviewDetailOptionsListener implements TintedPairView.DualActionListener {
    public final ReviewDetailMenuClickListener owner;

    public ReviewDetailOptionsListener(ReviewDetailMenuClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onFirst() {
        // Dismissing also clears the menu icon's tag through the dismiss listener set when the
        // popup opened, so the next tap on the icon opens it again.
        owner.fragment.ownPopup.dismiss();
        DCBaseFragment.showConfirmDialog(
                owner.fragment.getContext(),
                owner.fragment.getResources().getString(R.string.remove_photo_warning),
                null,
                owner.fragment.getResources().getString(R.string.remove_photo_warning_uploaded),
                owner.fragment.getResources().getString(R.string.remove_confirm),
                true,
                new ReviewLoginAction(this)
        );
    }

    @Override
    public void onSecond() {
        owner.fragment.ownPopup.dismiss();
        // The review is read from the fragment at click time, so the editor gets whatever review
        // the fragment holds then.
        owner.fragment.replaceFragment(
                DCCreateReviewFragment.newInstance(owner.fragment.review, ScreenType.reviewScreen),
                null, true
        );
    }
}
