/*
 * Saves the typed review into the currently shown picture, redisplays that picture, then hides the
 * keyboard and the bottom review panel.
 */
package asia.diningcity.android.fragments.shared;

import android.view.View;

import asia.diningcity.android.model.DCPictureModel;

// Click listener for submitting a review
class TagReviewClickListener implements View.OnClickListener {
    public final DCTagPhotosFragment fragment;
    public TagReviewClickListener(DCTagPhotosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Validate we can proceed
        if (fragment.position <= -1 || fragment.position >= fragment.pictures.size()) { return; }
        // Save the entered review
        if (fragment.reviewInput.getText() != null) {
            ((DCPictureModel) fragment.pictures.get(fragment.position)).setMenuReview(fragment.reviewInput.getText().toString());
            fragment.showPicture((DCPictureModel) fragment.pictures.get(fragment.position));
        }
        // Dismiss the bottom panel
        fragment.hideKeyboard(fragment.reviewInput);
        // The keyboard and panel are hidden even when getText returns null, so the panel always
        // closes once the position is in range.
        fragment.bottomPanel.setVisibility(View.GONE);
    }
}
