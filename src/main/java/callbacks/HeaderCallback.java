package callbacks;

import asia.diningcity.android.customs.CFTagViewGroup;

/**
 * What the collection header reports to its screen: tag taps and removals, the intro action's link,
 * taps on its filter and sorting chips, and its height after each measure.
 */
public interface HeaderCallback {
    void onTagSelected(CFTagViewGroup.TagModel tag);

    void onTagRemoved(CFTagViewGroup.TagModel tag);

    /** The intro action's link, opened like a deep link. */
    void onSearchSubmit(String url);

    void onCuisineClick();

    void onDateClick();

    void onHeaderLayoutChanged(int height);

    void onFilterClick();

    void onLocationClick();

    void onSeatsClick();

    void onSortingClick();
}
