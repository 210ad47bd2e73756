package asia.diningcity.android.fragments.shared;

import android.view.View;

/**
 * Hides the keyboard of the review input and the bottom panel.
 */

class TagPhotosClickListener implements View.OnClickListener {
    public final DCTagPhotosFragment fragment;

    public TagPhotosClickListener(final DCTagPhotosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View v) {
        // The keyboard is hidden first; GONE then also frees the panel's layout space.
        fragment.hideKeyboard(fragment.reviewInput);
        fragment.bottomPanel.setVisibility(View.GONE);
    }
}
