package asia.diningcity.android.ui.browse.handle;

import java.util.Objects;

import asia.diningcity.android.vm.page.PageQuery;

/** Asks for the browse filters of one region; two queries for the same region are equal. */
public class RegionQuery extends PageQuery {
    public Integer regionId;

    @Override
    public boolean equals(Object other) {
        return other instanceof RegionQuery && Objects.equals(regionId, ((RegionQuery) other).regionId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(regionId);
    }
}
