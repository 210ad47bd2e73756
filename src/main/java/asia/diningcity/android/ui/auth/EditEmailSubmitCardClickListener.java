/*
 * Closes the email editing screen. For the updateAccount and accountSetting account types it pops
 * the fragment back stack. For any other type it finishes the hosting activity, and does nothing
 * when there is no activity.
 */
package asia.diningcity.android.ui.auth;

import android.view.View;

import asia.diningcity.android.fragments.DCBaseFragment;

class EditEmailSubmitCardClickListener implements View.OnClickListener {
    public final DCEditEmailFragment fragment;

    public EditEmailSubmitCardClickListener(DCEditEmailFragment dCEditEmailFragment) {
        this.fragment = dCEditEmailFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (fragment.accountType) {
            case updateAccount:
            case accountSetting:
                DCBaseFragment.popFragment();
                return;
            default:
                if (fragment.getActivity() != null) {
                    fragment.getActivity().finish();
                    return;
                }
                return;
        }
    }
}
