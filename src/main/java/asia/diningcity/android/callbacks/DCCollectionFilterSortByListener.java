/*
 * Reports a chosen sort model, and separately a request for sort help, which carries no data.
 */
package asia.diningcity.android.callbacks;

import asia.diningcity.android.model.DCSortModel;

public interface DCCollectionFilterSortByListener {
    void onCollectionFilterSortSelected(DCSortModel sortModel);
    void onCollectionFilterSortHelpClicked();
}
