/*
 * Watches the appeal view model for the result of an appeal submission. When a DCCreateAppealModel
 * reports completion, the returned appeal replaces the fragment's copy, the view is rebound, the
 * loading animation is hidden and a submitted snackbar is shown.
 */
package asia.diningcity.android.fragments.shared;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.Observer;

import asia.diningcity.android.R;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.model.DCCreateAppealModel;

class AppealResultObserver implements Observer
{
    public final DCAppealFragment appealFragment;

    public AppealResultObserver(final DCAppealFragment fragment)
    {
        appealFragment = fragment;
    }

    @Override
    public final void onChanged(final Object o)
    {
        final DCAppealFragment fragment = appealFragment;

        if (fragment.isAdded()) {
            // Any other value, including null, is ignored.
            if (o instanceof DCCreateAppealModel) {

                final DCCreateAppealModel result = (DCCreateAppealModel) o;
                if (result.getCompleted()) {

                    fragment.appeal = result.getAppeal();
                    fragment.bindAppeal();

                    fragment.loadingAnimation.setVisibility(View.GONE);

                    final Context context = fragment.getContext();
                    DCBaseFragment.showSnackBar(-1, fragment.getString(R.string.dc_appeal_submitted), context);
                }
                // Runs after every create result, complete or not, so the same result is not
                // handled twice; if the null reaches this observer again, the instanceof check
                // ignores it.
                fragment.viewModel.setValue(null);
            }
        }
    }
}
