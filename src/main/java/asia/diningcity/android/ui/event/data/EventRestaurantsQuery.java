/*
 * Holds the search, filter, location, sort and paging parameters for one restaurant page request.
 */
package asia.diningcity.android.ui.event.data;

import asia.diningcity.android.data.MapBounds;
import asia.diningcity.android.vm.page.PageQuery;

import java.util.List;

public class EventRestaurantsQuery extends PageQuery {
	public Double latitude;
	public Double longitude;
	public String regionId;
	public String districtId;
	public String sourceTag;
	public String collectionId;
	public Integer priceLevel;
	public List dateFilters;
	public List timeFilters;
	public List seatFilters;
	public List cuisineFilters;
	public List tagFilters;
	public String searchText;
	public boolean searchNearby;
	public String sortField;
	public String sortOrder;
	public MapBounds extraParams;
	public String cuisineId;
	public String keyword;

	/**
	 * Pages count from 1 and default to 10 results each. The callback stores each response under
	 * this page number.
	 */
	public Integer page = 1;

	public Integer pageSize = 10;
}
