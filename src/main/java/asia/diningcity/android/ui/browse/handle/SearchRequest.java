/*
 * Page query holding the restaurant search filters, the paging fields and optional map bounds.
 * Fields without an initializer start as null, or false for hasPromotion. A new request starts at
 * page 1 with 10 results per page.
 */
package asia.diningcity.android.ui.browse.handle;

import asia.diningcity.android.data.MapBounds;
import asia.diningcity.android.vm.page.PageQuery;

import java.util.ArrayList;
import java.util.List;

public class SearchRequest extends PageQuery {
    public List amenities;
    public List categories;
    public String cityName;
    public List cuisines;
    public List districts;
    public ArrayList extraFilters;
    public List features;
    public boolean hasPromotion;
    public String keyword;
    public String language;
    public Double latitude;
    public Double longitude;
    public Integer page = 1;
    public Integer pageSize = 10;
    public List priceRanges;
    public Integer radius;
    public String searchText;
    public String sortOrder;
    public ArrayList tags;
    /**
     * When set, BrowseDataSource converts this into four corner coordinates. When null, no area is
     * sent.
     */
    public MapBounds bounds;
}
