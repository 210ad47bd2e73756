/*
 * Opens the user agreement in the privacy policy screen. It passes the loaded terms-and-conditions
 * text when present and not empty, and null content otherwise.
 */
package asia.diningcity.android.fragments.me;

import android.view.View;

import app.enums.LegalDocument;

class UserAgreementClickListener implements View.OnClickListener {
    public final DCMeFragment fragment;

    public UserAgreementClickListener(DCMeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        DCMeFragment f = fragment;
        // Clicks are ignored while the fragment has no context.
        if (f.getContext() == null)
            return;
        DCPrivacyPolicyFragment dcPrivacyPolicyFragment = DCPrivacyPolicyFragment.newInstance(null,
                LegalDocument.userAgreement, null);
        // This local name hides the field named fragment; here it holds the screen to open, not
        // the host, which stays in f.
        DCPrivacyPolicyFragment fragment = f.termsConditions != null && f.termsConditions.getTerms() != null && f.termsConditions.getTerms().getTermsAndConditions() != null && !f.termsConditions.getTerms().getTermsAndConditions().isEmpty() ?
                DCPrivacyPolicyFragment.newInstance(f.termsConditions.getTerms().getTermsAndConditions(), LegalDocument.userAgreement, null)
                : dcPrivacyPolicyFragment;
        f.replaceFragment(fragment, null, true);
    }
}
