/*
 * Callbacks from a collection header. Most take no arguments and only signal which filter control
 * was tapped, while the tag, sort, URL and layout callbacks carry the chosen value.
 */
package asia.diningcity.android.callbacks;

import asia.diningcity.android.customs.CFTagViewGroup;
import asia.diningcity.android.model.DCSortModel;

public interface DCCollectionHeaderActionListener {
    void onCollectionHeaderActionUrlClicked(String url);
    void onCollectionHeaderActionTagViewClicked(CFTagViewGroup.TagModel tag);
    void onCollectionHeaderActionTagViewCloseButtonClicked(CFTagViewGroup.TagModel tag);
    void onCollectionHeaderActionLocationClicked();
    void onCollectionHeaderActionSortingFilterClicked();
    void onCollectionHeaderActionDateFilterClicked();
    void onCollectionHeaderActionSeatFilterClicked();
    void onCollectionHeaderActionCuisineClicked();
    void onCollectionHeaderActionFiltersClicked();
    void onCollectionHeaderActionSortSelected(DCSortModel sortModel);
    /**
     * Passes both the previous and the new layout as int values, so the implementer need not track
     * the current one.
     */
    void onCollectionHeaderActionLayoutChanged(int fromLayout, int toLayout);
}
