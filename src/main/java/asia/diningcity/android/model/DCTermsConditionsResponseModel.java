package asia.diningcity.android.model;

import S4.b;

public class DCTermsConditionsResponseModel {
    @b("terms")
    private DCTermsConditionsModel terms;

    public DCTermsConditionsModel getTerms() {
        return terms;
    }

    public static class DCTermsConditionsModel {
        @b("privacy_policy")
        private String privacyPolicy;
        @b("terms_and_conditions")
        private String termsAndConditions;

        public String getPrivacyPolicy() {
            return privacyPolicy;
        }

        public String getTermsAndConditions() {
            return termsAndConditions;
        }
    }
}
