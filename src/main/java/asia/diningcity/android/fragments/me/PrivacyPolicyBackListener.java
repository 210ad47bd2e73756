/*
 * Back click for the privacy policy screen: pops the top entry of the fragment's parent fragment
 * manager back stack, with no attached-activity check.
 */
package asia.diningcity.android.fragments.me;

import android.view.View;

class PrivacyPolicyBackListener implements View.OnClickListener {

    public final DCPrivacyPolicyFragment fragment;

    public PrivacyPolicyBackListener(DCPrivacyPolicyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.getParentFragmentManager().popBackStack();
    }
}
