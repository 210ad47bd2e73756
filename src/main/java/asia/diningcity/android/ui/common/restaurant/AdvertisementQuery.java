/*
 * Holds the keyword and region that select an advertisements page and gives the query value
 * semantics: two queries with equal PageQuery state and the same keyword and region compare equal
 * and hash alike. equals and hashCode fold in the superclass state before the two strings, and all
 * three overrides are final.
 */
package asia.diningcity.android.ui.common.restaurant;

import asia.diningcity.android.vm.page.PageQuery;

import asia.diningcity.android.adapters.AdapterUtils;

public class AdvertisementQuery extends PageQuery {
    public String keyword;
    public String region;

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof AdvertisementQuery)) {
            return false;
        } else {
            AdvertisementQuery other = (AdvertisementQuery) o;
            // Delegating to PageQuery first means differing paging state fails the match before
            // either string is compared.
            if (!super.equals(o)) {
                return false;
            } else {
                String thisKeyword = this.keyword;
                String otherKeyword = other.keyword;
                // Two null keywords count as equal; null against a non-null keyword does not, and
                // the region check below follows the same rule.
                if (thisKeyword == null) {
                    if (otherKeyword != null) {
                        return false;
                    }
                } else if (!thisKeyword.equals(otherKeyword)) {
                    return false;
                }

                String thisRegion = this.region;
                String otherRegion = other.region;
                if (thisRegion == null) {
                    if (otherRegion != null) {
                        return false;
                    }
                } else if (!thisRegion.equals(otherRegion)) {
                    return false;
                }

                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        int superHash = super.hashCode();
        String thisKeyword = this.keyword;
        // 59 is the multiplier and 43 is used for a null string, so with both strings null the
        // result is superHash * 3481 + 2580.
        int result = superHash * 59 + (thisKeyword == null ? 43 : thisKeyword.hashCode());
        String thisRegion = this.region;
        result = result * 59 + (thisRegion == null ? 43 : thisRegion.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("AdvertisementQuery(keyword=").append(this.keyword).append(", region=");
        // AdapterUtils.appendAndBuild is given the region and the closing parenthesis to finish
        // the text.
        return AdapterUtils.appendAndBuild(stringBuilder, this.region, ")");
    }
}
