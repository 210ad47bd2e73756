/*
 * Page data holding a list of collection items alongside an EventCollectionQuery.
 */
package asia.diningcity.android.ui.event.data;

import asia.diningcity.android.vm.page.PageData;

import java.util.List;

public final class EventCollectionResult extends PageData {
	public List items;
	public EventCollectionQuery query;
}
