/*
 * Makes the redeem process sheet cancelable again, on both the fragment and its dialog, once the
 * privacy policy screen is dismissed.
 */
package asia.diningcity.android.fragments.vouchers;

import asia.diningcity.android.fragments.me.DCPrivacyPolicyFragment;

class PrivacyPolicyCallback implements DCPrivacyPolicyFragment.DismissCallback {
    public final DCRedeemProcessSheetFragment sheet;

    public PrivacyPolicyCallback(final DCRedeemProcessSheetFragment sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onDismiss() {
        this.sheet.setCancelable(true);
        // The dialog may not exist yet, so only the fragment flag is set then.
        if(this.sheet.getDialog() != null) {
            this.sheet.getDialog().setCancelable(true);
        }
    }
}
