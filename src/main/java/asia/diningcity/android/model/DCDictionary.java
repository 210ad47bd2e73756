/*
 * Lombok's @Data generates the accessors, equals, hashCode and toString for a keyword-value entry
 * with optional nested deeplink and icon data.
 */
package asia.diningcity.android.model;

import lombok.Data;

@Data
public class DCDictionary {

    private String keyword;
    private String value;
    private Additional additional;

    public boolean canEqual(Object o) {
        return o instanceof DCDictionary;
    }

    @Data
    public static class Additional {
        private String deeplink;
        private String icon_url;

        public boolean canEqual(Object o) {
            return o instanceof Additional;
        }
    }
}
