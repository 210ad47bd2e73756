/*
 * Passes a tapped restaurant card's model to the adapter's item callback, together with the
 * restaurant content type; HomeRestaurantCardAdapter sets one on each bound item.
 */
package asia.diningcity.android.adapters.home;

import android.view.View;

import app.enums.ContentType2;
import asia.diningcity.android.model.DCRestaurantItemModel;

class RestaurantClickListener implements View.OnClickListener {

    public final HomeRestaurantCardAdapter adapter;
    public final DCRestaurantItemModel model;

    public RestaurantClickListener(
            HomeRestaurantCardAdapter adapter,
            DCRestaurantItemModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        adapter.callback.onItemClick(model, ContentType2.restaurant);
    }
}
