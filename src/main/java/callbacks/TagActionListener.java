package callbacks;

import asia.diningcity.android.model.DCRestaurantModel;

/** Actions from a restaurant's detail header: licence photos, tag search, browsing and the map. */
public interface TagActionListener {
    void onPhotoClick(int index);

    void onSearchSubmit(String tag);

    void onBrowseClick();

    void onMapClick(DCRestaurantModel restaurant);
}
