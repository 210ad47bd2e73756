/*
 * Forwards a view click to RestaurantViewHolder2.navigateTo for the holder it was built with,
 * which opens that holder's stored location in a map app.
 */
package asia.diningcity.android.adapters;

import android.view.View;

class NavigateClickListener implements View.OnClickListener {

    public final RestaurantViewHolder2 holder;

    public NavigateClickListener(RestaurantViewHolder2 holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        RestaurantViewHolder2.navigateTo(holder);
    }
}
