/*
 * Predicate that is true for every tag whose id differs from the given tag's id, so filtering with
 * it drops that tag. Objects.equals treats two null ids as equal.
 */
package asia.diningcity.android.ui.common.restaurant;

import asia.diningcity.android.model.DCTagModel;

import java.util.Objects;
import java.util.function.Predicate;

public final class TagFilter implements Predicate<DCTagModel> {
    public final DCTagModel tag;

    public TagFilter(DCTagModel tag) {
        this.tag = tag;
    }

    @Override
    public boolean test(DCTagModel item) {
        return ! Objects.equals(item.id, tag.id);
    }
}
