/*
 * Shows the bottom review panel, has the same effect as MenuReviewPanelClickListener, and loads
 * the current picture's menu review into the input when the position is valid. It focuses the
 * input after a delay in every case.
 */
package asia.diningcity.android.fragments.shared;

import android.view.View;

import asia.diningcity.android.model.DCPictureModel;

class MenuReviewPanelOpenClickListener implements View.OnClickListener {
    private final DCTagPhotosFragment fragment;

    public MenuReviewPanelOpenClickListener(DCTagPhotosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        DCTagPhotosFragment f = fragment;
        f.bottomPanel.setVisibility(View.VISIBLE);
        int position = f.position;
        if ((position > -1) && (position < f.pictures.size())) {
            f.reviewInput.setText(((DCPictureModel) f.pictures.get(f.position)).getMenuReview());
        }
        f.requestFocusDelayed(f.reviewInput);
    }
}
