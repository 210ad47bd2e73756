package asia.diningcity.android.adapters;

import android.view.View;

import asia.diningcity.android.adapters.RestaurantActionListener;

/**
 * Forwards taps on the reservation action bar. A null listener makes the tap a no-op.
 */
class ReservationActionClickListener implements View.OnClickListener
{
    public final RestaurantActionListener actions;

    public ReservationActionClickListener(RestaurantActionListener listener)
    {
        this.actions = listener;
    }

    @Override
    public final void onClick(View view)
    {
        if (this.actions != null)
        {
            this.actions.onReservationActionClick();
        }
    }
}
