/*
 * Matches a restaurant picture or user photo whose id equals a fixed long id; any other object is
 * treated as having id 0.
 */
package asia.diningcity.android.adapters;

import asia.diningcity.android.model.DCRestaurantPictureModel;
import asia.diningcity.android.model.DCUserPhotoModel;

import java.util.function.Predicate;

class IdMatchPredicate implements Predicate<Object> {
    public final long id;

    public IdMatchPredicate(long id) {
        super();
        this.id = id;
    }

    @Override
    public final boolean test(Object item) {
        // Objects of other types keep 0, so they match only when id is 0.
        Integer nodeid = 0;
        if (item instanceof DCRestaurantPictureModel) {
            nodeid = ((DCRestaurantPictureModel) item).getId();
        } else if (item instanceof DCUserPhotoModel) {
            nodeid = ((DCUserPhotoModel) item).getId();
        }

        // The Integer is unboxed and widened to long, so values are compared, not references.
        return nodeid == id;
    }
}
