/*
 * Wraps the response's terms object, which holds the privacy policy text and the terms and
 * conditions text. Callers go through getTerms(), which returns null when the key is absent,
 * before reading either string.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

public class DCTermsConditionsResponseModel {
    @SerializedName("terms")
    private DCTermsConditionsModel terms;

    public DCTermsConditionsModel getTerms() {
        return terms;
    }

    public static class DCTermsConditionsModel {
        @SerializedName("privacy_policy")
        private String privacyPolicy;
        @SerializedName("terms_and_conditions")
        private String termsAndConditions;

        public String getPrivacyPolicy() {
            return privacyPolicy;
        }

        public String getTermsAndConditions() {
            return termsAndConditions;
        }
    }
}
