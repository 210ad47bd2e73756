/*
 * Handles the choice of a partner on the points screen. Without a logged-in member it opens login
 * and stops; otherwise it opens the partner voucher-code screen with the chosen partner set.
 */
package asia.diningcity.android.fragments.me;

import asia.diningcity.android.activities.MainActivity;
import asia.diningcity.android.model.DCPartnerModel;
import app.enums.AppState;
import callbacks.PartnerSelectListener;

class PartnerSelectCallback implements PartnerSelectListener {
    public final DCPointsFragment fragment;
    public PartnerSelectCallback(DCPointsFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onPartnerSelected(DCPartnerModel partnerModel) {
        if (AppState.member == null) {
            final DCPointsFragment fragment = this.fragment;
            ((MainActivity)fragment.getActivity()).openLogin();
            return;
        }

        final DCPartnerVoucherCodeFragment fragment1 = new DCPartnerVoucherCodeFragment();
        // The partner is set on the field before the fragment is shown, because the screen is
        // built with no constructor arguments.
        fragment1.partner = partnerModel;
        final DCPointsFragment fragment2 = this.fragment;
        fragment2.replaceFragment(fragment1, null, true);
    }
}
