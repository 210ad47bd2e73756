/*
 * Handles the confirm button of the exit dialog: it closes the dialog, then pops the current
 * fragment without saving anything from the review.
 */
package asia.diningcity.android.fragments.base;

import android.app.Dialog;
import android.view.View;

import asia.diningcity.android.fragments.DCBaseFragment;

class ConfirmExitClickListener implements View.OnClickListener {

    public final SubmitReviewClickListener submitListener;
    public final Dialog dialog;

    public ConfirmExitClickListener(SubmitReviewClickListener submitListener, Dialog dialog) {
        this.submitListener = submitListener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        DCBaseFragment.popFragment();
    }
}
