/*
 * Captures the full generic type List<DCDealItemModel> so Gson can parse a JSON array into that
 * list despite type erasure.
 */
package asia.diningcity.android.fragments.home;

import asia.diningcity.android.model.DCDealItemModel;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class DealItemTypeToken extends TypeToken<List<DCDealItemModel>> {
    final CollectionItemsHandler this$1;
    public DealItemTypeToken(CollectionItemsHandler this$1){
        this.this$1 = this$1;
    }
}
