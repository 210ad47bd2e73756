/*
 * Mutable paging state for a list: request parameters, a page number starting at 1, an offset
 * starting at 0, a loading flag, an optional event query and the loaded items.
 */
package asia.diningcity.android.ui.common.restaurant;

import asia.diningcity.android.ui.event.data.EventRestaurantsQuery;
import asia.diningcity.android.vm.page.PageData;

import java.util.ArrayList;
import java.util.HashMap;

public class ListState extends PageData {
    public final HashMap params = new HashMap<>();
    public Integer pageNumber = 1;
    public Integer offset = 0;
    public Boolean isLoading = false;
    public EventRestaurantsQuery event = null;
    public ArrayList items = new ArrayList<>();
}
