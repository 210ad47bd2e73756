/*
 * One callback delivering the query text, seat count and sort choice together when filters are
 * applied.
 */
package asia.diningcity.android.callbacks;

import asia.diningcity.android.model.DCSortModel;

public interface DCCollectionFilterListener {

    void onCollectionFilterApplyButtonClicked(String query, Integer seatCount, DCSortModel sortModel);
}
