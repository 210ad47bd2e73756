/*
 * Handles leaving the review screen. If the draft has any input (a recommendation, a positive
 * atmosphere, cuisine or service rating, non-empty text, or at least one photo), it shows a
 * confirmation dialog that cannot be cancelled. Otherwise it pops the fragment straight away.
 */
package asia.diningcity.android.fragments.base;

import android.app.Dialog;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import asia.diningcity.android.R;
import asia.diningcity.android.fragments.DCBaseFragment;

class SubmitReviewClickListener implements View.OnClickListener {

    public final BindReviewListenersRunnable owner;

    public SubmitReviewClickListener(BindReviewListenersRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // The dialog needs a context to be built, so a click on a detached fragment is ignored.
        if (owner.fragment.getContext() == null || owner.fragment.getActivity() == null) return;

        // Ask for confirmation only when something has been entered
        if ((owner.fragment.reviewDraft.isRecommended() ||
                owner.fragment.reviewDraft.getRatingAtmosphere() > 0 ||
                owner.fragment.reviewDraft.getRatingCuisine() > 0 ||
                owner.fragment.reviewDraft.getRatingService() > 0 ||
                (owner.fragment.reviewDraft.getReviewText() != null && !owner.fragment.reviewDraft.getReviewText().isEmpty())) || (owner.fragment.photos != null && !owner.fragment.photos.isEmpty())) {

            Dialog dialog = new Dialog(owner.fragment.getContext());
            dialog.setContentView(R.layout.dc_dialog_confirm_exit);
            LinearLayout layout = (LinearLayout)dialog.findViewById(R.id.dialogContainer);
            Resources resources = owner.fragment.getContext().getResources();
            // The width is three quarters of the screen, capped at dialog_max_width; for example,
            // a 1080 px screen gives 1080 / 4 * 3 = 810, because the integer division runs before
            // the multiply.
            layout.getLayoutParams().width = Math.min(resources.getDisplayMetrics().widthPixels / 4 * 3, resources.getDimensionPixelSize(R.dimen.dialog_max_width));

            TextView buttonNegative = (TextView) dialog.findViewById(R.id.buttonNegative);
            TextView buttonPositive = dialog.findViewById(R.id.buttonPositive);
            buttonNegative.setOnClickListener(new DismissDialogClickListener(dialog));
            buttonPositive.setOnClickListener(new ConfirmExitClickListener(this, dialog));
            // Back presses and outside taps cannot close it, so only the two buttons end the
            // dialog.
            dialog.setCancelable(false);
            dialog.show();
        } else {
            DCBaseFragment.popFragment();
        }
    }
}
