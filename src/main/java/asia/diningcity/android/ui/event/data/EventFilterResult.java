/*
 * Page data carrying one loaded event filter collection model.
 */
package asia.diningcity.android.ui.event.data;

import asia.diningcity.android.model.DCEventFilterCollectionModel;
import asia.diningcity.android.vm.page.PageData;

public final class EventFilterResult extends PageData {

   public DCEventFilterCollectionModel filterCollection;
}
