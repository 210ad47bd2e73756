/*
 * Starts a search from a menu tag: a click passes the tag view's model URL to the host listener's
 * onSearchSubmit, skipping the call when no listener is set.
 */
package asia.diningcity.android.adapters.restaurant;

import android.view.View;

class UrlClickListener implements View.OnClickListener {
    public final RestaurantDetailHolder.RestaurantTagView viewHolder;

    public UrlClickListener(RestaurantDetailHolder.RestaurantTagView viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View v) {
        if (viewHolder.host.tagListener != null) {
            viewHolder.host.tagListener.onSearchSubmit(viewHolder.model.getUrl());
        }
    }
}
