/*
 * Query for one page of sponsored restaurants, holding a search keyword and a region keyword;
 * Lombok equality includes PageQuery's fields.
 */
package asia.diningcity.android.ui.browse.handle;

import asia.diningcity.android.vm.page.PageQuery;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RestaurantAdsQuery extends PageQuery {
    private String keyword;
    private String region;
}
