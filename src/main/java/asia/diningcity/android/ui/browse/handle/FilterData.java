/*
 * Page data that holds the filter collection loaded for a region; it stays null until setFilters
 * is called.
 */
package asia.diningcity.android.ui.browse.handle;

import asia.diningcity.android.model.DCFilterCollectionModel;
import asia.diningcity.android.vm.page.PageData;

public class FilterData extends PageData {

    private DCFilterCollectionModel filters;

    public void setFilters(DCFilterCollectionModel filters) {
        this.filters = filters;
    }

    public DCFilterCollectionModel getFilters() {
        return filters;
    }
}
