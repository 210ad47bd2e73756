/*
 * Same filter and tag callbacks as the collection header's, minus URL, sort selection and layout
 * change. Every one except the two tag callbacks takes no arguments.
 */
package asia.diningcity.android.callbacks;

import asia.diningcity.android.customs.CFTagViewGroup;

public interface DCCollectionMapHeaderActionListener {
    void onCollectionMapHeaderActionTagViewClicked(CFTagViewGroup.TagModel tag);
    void onCollectionMapHeaderActionTagViewCloseButtonClicked(CFTagViewGroup.TagModel tag);
    void onCollectionMapHeaderActionLocationClicked();
    void onCollectionMapHeaderActionSortingFilterClicked();
    void onCollectionMapHeaderActionDateFilterClicked();
    void onCollectionMapHeaderActionSeatFilterClicked();
    void onCollectionMapHeaderActionCuisineClicked();
    void onCollectionMapHeaderActionFiltersClicked();
}
