/*
 * Wraps the filter collection from a filter load as page data; filters stay null until set.
 */
package asia.diningcity.android.ui.browse.handle;

import asia.diningcity.android.model.DCFilterCollectionModel;
import asia.diningcity.android.vm.page.PageData;

import lombok.Getter;
import lombok.Setter;

public class BrowseFilterData extends PageData {
    @Setter
    @Getter
    private DCFilterCollectionModel filters;
}
