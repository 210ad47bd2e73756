/*
 * Submit handler for the appeal form. It needs an appeal id, a non-empty reason and at least one
 * picture; then it shows the loading animation, hides the submit button and pushes a
 * DCCreateAppealModel into the fragment's viewModel.
 */
package asia.diningcity.android.fragments.shared;

import android.view.View;

import asia.diningcity.android.model.DCCreateAppealModel;
import asia.diningcity.android.model.DCPictureModel;

class AppealSubmitClickListener implements View.OnClickListener
{
    public final DCAppealFragment appealFragment;

    public AppealSubmitClickListener(final DCAppealFragment fragment)
    {
        appealFragment = fragment;
    }

    @Override
    public final void onClick(final View view)
    {
        final DCAppealFragment fragment = appealFragment;

        // If any of these checks fails, the click does nothing and shows no message; the submit
        // button stays visible.
        if (fragment.appealId != null && fragment.appeal != null && fragment.appeal.getReason() != null && !fragment.appeal.getReason().isEmpty() && fragment.pictures != null && !fragment.pictures.isEmpty()) {

            fragment.loadingAnimation.setVisibility(View.VISIBLE);
            fragment.submitButton.setVisibility(View.GONE);

            // Only the first picture is sent, even when more are attached.
            final DCCreateAppealModel model = new DCCreateAppealModel(fragment.appealId, fragment.appeal.getReason(), (DCPictureModel) fragment.pictures.get(0));
            fragment.viewModel.setValue(model);
        }
    }
}
