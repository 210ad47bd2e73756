/*
 * Page query for restaurant search: page number, keyword, sort, latitude and longitude, region and
 * cuisine, all of them nullable.
 */
package asia.diningcity.android.ui.common.search;

import asia.diningcity.android.vm.page.PageQuery;

public class RestaurantSearchQuery extends PageQuery {
    public Integer page;
    public String keyword;
    public String sort;
    public Double latitude;
    public Double longitude;
    public String region;
    public String cuisine;
}
