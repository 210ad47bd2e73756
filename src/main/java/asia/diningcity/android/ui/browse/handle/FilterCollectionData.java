/*
 * Page data carrying one filter collection model. The field is null until FilterCollectionCallback
 * sets it.
 */
package asia.diningcity.android.ui.browse.handle;

import asia.diningcity.android.model.DCFilterCollectionModel;
import asia.diningcity.android.vm.page.PageData;

public class FilterCollectionData extends PageData {
    public DCFilterCollectionModel filter;
}
