/*
 * Restaurant profile callbacks: tag taps pass an id, filter screen type and name, and the event
 * address passes the restaurant. Licenses pass an int position, while payment term and phone pass
 * strings.
 */
package asia.diningcity.android.callbacks;

import asia.diningcity.android.global.DCFilterScreenType;
import asia.diningcity.android.model.DCRestaurantModel;

public interface DCRestaurantContentProfileListener {
    void onRestaurantContentProfileTagViewClicked(Integer tagId, DCFilterScreenType screenType, String name);
    void onRestaurantContentProfileEventAddressClicked(DCRestaurantModel restaurant);
    void onRestaurantContentProfileLicensesClicked(int position);
    void onRestaurantContentProfilePaymentTermClicked(String url);
    void onRestaurantContentProfilePhoneClicked(String phone);
}
