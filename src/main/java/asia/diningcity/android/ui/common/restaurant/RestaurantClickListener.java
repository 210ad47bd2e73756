/*
 * Click listener that passes its stored restaurant to a callback. The mode decides which concrete
 * restaurant model the restaurant is cast to before the call, and the callback must in fact be a
 * Composer.
 */
package asia.diningcity.android.ui.common.restaurant;

import android.view.View;

import app.ui3.IntCallback;

import asia.diningcity.android.model.DCRestaurantModel;
import asia.diningcity.android.model.DCRestaurantV2Model;
import asia.diningcity.android.model.RestaurantModel;

public final class RestaurantClickListener implements View.OnClickListener {
    public final int mode;
    public final IntCallback callback;
    public final RestaurantModel restaurant;

    public RestaurantClickListener(IntCallback callback, RestaurantModel restaurant, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.restaurant = restaurant;
    }

    @Override
    public void onClick(android.view.View v) {
        // Modes 0 and 2 expect a DCRestaurantModel, while mode 1 and any other value expect a
        // DCRestaurantV2Model. A mode that does not match the restaurant's real class fails with
        // ClassCastException on click.
        switch (mode) {
            case 0:
                onClick0(v);
                break;
            case 1:
                onClick1(v);
                break;
            case 2:
                onClick2(v);
                break;
            default:
                onClick3(v);
                break;
        }
    }

    /**
     * The cast fixes the static type of the argument handed to accept.
     */
    private void onClick0(android.view.View view) {
        ((Composer) callback).accept((DCRestaurantModel) restaurant);
    }

    private void onClick1(android.view.View view) {
        ((Composer) callback).accept((DCRestaurantV2Model) restaurant);
    }

    private void onClick2(android.view.View view) {
        ((Composer) callback).accept((DCRestaurantModel) restaurant);
    }

    private void onClick3(android.view.View view) {
        ((Composer) callback).accept((DCRestaurantV2Model) restaurant);
    }
}
