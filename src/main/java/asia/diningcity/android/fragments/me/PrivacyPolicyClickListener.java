/*
 * Opens the privacy policy screen. It passes the privacy policy text from the fragment's loaded
 * terms when that text is present and not empty.
 */
package asia.diningcity.android.fragments.me;

import android.view.View;

import app.enums.LegalDocument;

class PrivacyPolicyClickListener implements View.OnClickListener {
    public final DCMeFragment fragment;

    public PrivacyPolicyClickListener(DCMeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        DCMeFragment f = this.fragment;
        // Clicks are ignored while the fragment has no context.
        if (f.getContext() == null)
            return;
        // Fallback with null content, built even when the loaded text is used.
        DCPrivacyPolicyFragment fragment = DCPrivacyPolicyFragment.newInstance(null, LegalDocument.privacyPolicy, null);
        f.replaceFragment(f.termsConditions != null && f.termsConditions.getTerms() != null && f.termsConditions.getTerms().getPrivacyPolicy() != null && !f.termsConditions.getTerms().getPrivacyPolicy().isEmpty() ?
                DCPrivacyPolicyFragment.newInstance(f.termsConditions.getTerms().getPrivacyPolicy(), LegalDocument.privacyPolicy, null)
                : fragment, null, true);
    }
}
