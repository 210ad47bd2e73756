/*
 * Page data holding an insertion-ordered filter map, empty on construction, that the event view
 * model starts from.
 */
package asia.diningcity.android.ui.event.data;

import asia.diningcity.android.vm.page.PageData;

import java.util.LinkedHashMap;

public final class EventFilterState extends PageData {

  public final LinkedHashMap filters;

  public EventFilterState() {
    this.filters = new LinkedHashMap();
  }

}
