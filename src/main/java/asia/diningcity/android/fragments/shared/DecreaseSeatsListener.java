/*
 * Click handler for the minus button of the seat picker. It lowers the number in the seats field
 * by one and greys out the step button when there is nothing left to lower.
 */
package asia.diningcity.android.fragments.shared;

import android.view.View;

class DecreaseSeatsListener implements View.OnClickListener {
    public final DCMakeReservationFragment.ReservationFormHolder seatPicker;

    public DecreaseSeatsListener(DCMakeReservationFragment.ReservationFormHolder holder) {
        this.seatPicker = holder;
    }

    @Override
    public final void onClick(View v) {
        DCMakeReservationFragment.ReservationFormHolder holder = this.seatPicker;
        try {
            // A null or empty field counts as 0. Text that is not an integer throws in parseInt,
            // and the catch leaves the field and button as they were.
            int count = Integer.parseInt(holder.seatsField.getText() == null ? "0" : holder.seatsField.getText().toString().isEmpty() ? "0" : holder.seatsField.getText().toString());
            // Example: 3 becomes 2, while 0 stays 0 and disables the button. A step from 1 to 0
            // does not disable it here.
            if (count >= 1) {
                count--;
            } else {
                holder.stepButton.setEnabled(false);
                holder.stepButton.setAlpha(0.5f);
            }
            // Writing the field notifies its text watchers.
            holder.seatsField.setText(String.valueOf(count));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
