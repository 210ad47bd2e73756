/*
 * Page query for restaurant ads, keyed by a keyword and a region. Equality and hashing combine the
 * PageQuery fields with these two fields, so equal queries hash alike.
 */
package asia.diningcity.android.ui.common.restaurant;

import asia.diningcity.android.vm.page.PageQuery;

public class RestaurantAdsQuery extends PageQuery {
    public String keyword;
    public String region;

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof RestaurantAdsQuery)) return false;
        final RestaurantAdsQuery other = (RestaurantAdsQuery) o;
        // The parent's fields are compared first. Keyword and region then match only if both are
        // null or they are equal by String.equals.
        if (!super.equals(o)) return false;
        final java.lang.Object this$keyword = this.keyword;
        final java.lang.Object other$keyword = other.keyword;
        if (this$keyword == null ? other$keyword != null : !this$keyword.equals(other$keyword)) return false;
        final java.lang.Object this$region = this.region;
        final java.lang.Object other$region = other.region;
        if (this$region == null ? other$region != null : !this$region.equals(other$region)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash starts from the parent's hash and folds in each field with multiplier 59, using
        // 43 for null. For example, with parent hash h and both fields null, the result is
        // (h*59+43)*59+43.
        final int PRIME = 59;
        int result = super.hashCode();
        final java.lang.Object $keyword = this.keyword;
        result = result * PRIME + ($keyword == null ? 43 : $keyword.hashCode());
        final java.lang.Object $region = this.region;
        result = result * PRIME + ($region == null ? 43 : $region.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "RestaurantAdsQuery(keyword=" + this.keyword + ", region=" + this.region + ")";
    }
}
