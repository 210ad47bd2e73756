/*
 * Passes an Integer photo position, or a parameterless full-menu request.
 */
package asia.diningcity.android.callbacks;

public interface DCRestaurantContentMenusListener {
    void onRestaurantContentsMenusPhotoClicked(Integer position);
    void onRestaurantContentsMenusFullMenuClicked();
}
