/*
 * Item click and delete pass the collection model; the add button passes nothing.
 */
package asia.diningcity.android.callbacks;

import asia.diningcity.android.model.DCCollectionModel;

public interface DCMyCollectionsActionListener {
    void onMyCollectionsItemClicked(DCCollectionModel collectionModel);
    void onMyCollectionsDeleteButtonClicked(DCCollectionModel collectionModel);
    void onMyCollectionsAddButtonClicked();
}
