/*
 * Forwards a tap on the reservation action area to a DealActionListener.
 */
package asia.diningcity.android.adapters;

import android.view.View;

import callbacks.DealActionListener;

class ReservationActionClickListener implements View.OnClickListener
{
    public final DealActionListener actions;

    public ReservationActionClickListener(DealActionListener listener)
    {
        this.actions = listener;
    }

    @Override
    public final void onClick(View view)
    {
        // With no listener given, the tap does nothing.
        if (this.actions != null)
        {
            this.actions.onReservationActionClick();
        }
    }
}
