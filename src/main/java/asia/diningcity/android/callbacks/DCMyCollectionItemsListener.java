/*
 * Edit and done carry no data, and sort selection passes a sort model. Item click and delete pass
 * an untyped object, and the checkbox passes the collection item model.
 */
package asia.diningcity.android.callbacks;

import asia.diningcity.android.model.DCCollectionItemModel;
import asia.diningcity.android.model.DCSortModel;

public interface DCMyCollectionItemsListener {
    void onCollectionItemsEditActionClicked();
    void onCollectionItemsDoneActionClicked();
    void onCollectionItemsSortOptionSelected(DCSortModel sortModel);
    void onCollectionItemClicked(Object dealObject);
    void onCollectionItemDeleteButtonClicked(Object dealObject);
    void onCollectionItemCheckboxClicked(DCCollectionItemModel collectionItemModel);
}
