/*
 * Page query that adds an optional region id. Equality and hashing combine the parent's result
 * with that id.
 */
package asia.diningcity.android.ui.browse.handle;

import asia.diningcity.android.vm.page.PageQuery;

public class FilterQuery extends PageQuery {
    public Integer regionId;

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FilterQuery)) {
            return false;
        }
        FilterQuery filterQuery = (FilterQuery) obj;
        filterQuery.getClass();
        // The parent's fields must match too, and a null region id equals only another null.
        if (!super.equals(obj)) {
            return false;
        }
        Integer num = this.regionId;
        Integer num2 = filterQuery.regionId;
        if (num != null) {
            return num.equals(num2);
        }
        if (num2 == null) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        int hashCode = super.hashCode();
        Integer num = this.regionId;
        // Uses 59 as the multiplier and 43 for a null id. For example, parent hash 1 with regionId
        // 7 gives 1*59+7 = 66.
        return (hashCode * 59) + (num == null ? 43 : num.hashCode());
    }

    public final String toString() {
        return "FilterQuery(regionId=" + this.regionId + ")";
    }
}
