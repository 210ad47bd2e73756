/*
 * Gson type token that keeps the generic type List<DCRestaurantItemModel> at runtime, so a JSON
 * array can be parsed into restaurant items.
 */
package asia.diningcity.android.fragments.home;

import asia.diningcity.android.model.DCRestaurantItemModel;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class RestaurantItemTypeToken extends TypeToken<List<DCRestaurantItemModel>> {
    final CollectionItemsHandler this$1;
    public RestaurantItemTypeToken(CollectionItemsHandler this$1){
        this.this$1 = this$1;
    }
}
