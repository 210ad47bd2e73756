/*
 * Query fields for loading event collections; a null or empty collectionId makes the loader fetch
 * all of them.
 */
package asia.diningcity.android.ui.event.data;

import asia.diningcity.android.vm.page.PageQuery;

public final class EventCollectionQuery extends PageQuery {
	public String collectionId;

	public String project;

	public String region;
}
