/*
 * Collects restaurants from paged state into a target list. Each accepted Integer is a page key,
 * and the restaurants stored for that page are appended to the target. Mode 0 reads
 * RestaurantSearchState responses, and any other mode reads ListState params.
 */
package asia.diningcity.android.ui.common.restaurant;

import asia.diningcity.android.model.DCRestaurantModel;
import asia.diningcity.android.model.DCRestaurantV2Model;
import asia.diningcity.android.model.DCRestaurantsResponse;
import asia.diningcity.android.model.DCRestaurantsV2Response;
import asia.diningcity.android.vm.page.PageData;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public final class RestaurantListAcceptor implements Consumer<Integer> {
    public final int mode;
    public final PageData source;
    public final ArrayList target;

    public RestaurantListAcceptor(PageData source, ArrayList target, int mode) {
        this.mode = mode;
        this.source = source;
        this.target = target;
    }

    @Override
    public void accept(Integer value) {
        // The source must match the mode: a RestaurantSearchState for mode 0 and a ListState
        // otherwise, or the cast throws.
        switch (mode) {
            case 0:
                accept0(value);
                break;
            default:
                accept1(value);
                break;
        }
    }

    private void accept0(Integer value) {
        RestaurantSearchState source0 = (RestaurantSearchState) source;
        // A missing key gives null and adds nothing. For example, with responses for pages 1 and
        // 2, accepting 1 then 2 appends page 1's restaurants followed by page 2's, while accepting
        // 3 leaves the target unchanged.
        DCRestaurantsV2Response response = source0.responses.get(value);
        if (response != null && response.getRestaurants() != null) {
            List<DCRestaurantV2Model> list = response.getRestaurants();
            // Accepting the same page twice appends its restaurants twice.
            target.addAll(list);
        }
    }

    private void accept1(Integer value) {
        ListState source0 = (ListState) source;
        // Values in params are cast to DCRestaurantsResponse, so a stored value of another type
        // throws here.
        DCRestaurantsResponse pageStatus = (DCRestaurantsResponse) source0.params.get(value);
        if (pageStatus != null && pageStatus.getRestaurants() != null) {
            List<DCRestaurantModel> list = pageStatus.getRestaurants();
            target.addAll(list);
        }
    }
}
