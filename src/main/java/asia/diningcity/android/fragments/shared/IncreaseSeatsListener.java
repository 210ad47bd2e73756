/*
 * Click handler for the plus button of the seat picker. It adds one to the seats field and
 * re-enables the step button.
 */
package asia.diningcity.android.fragments.shared;

import android.view.View;

class IncreaseSeatsListener implements View.OnClickListener {
    public final DCMakeReservationFragment.ReservationFormHolder seatPicker;

    public IncreaseSeatsListener(DCMakeReservationFragment.ReservationFormHolder holder) {
        this.seatPicker = holder;
    }

    @Override
    public final void onClick(View v) {
        DCMakeReservationFragment.ReservationFormHolder holder = this.seatPicker;
        try {
            // A null or empty field counts as 0, so the first tap on an empty field writes 1.
            String number = holder.seatsField.getText() == null ? "0" : holder.seatsField.getText().toString().isEmpty() ? "0" : holder.seatsField.getText().toString();
            // The button is enabled before parsing. It stays enabled even when the text is not an
            // integer and the catch skips the update.
            holder.stepButton.setEnabled(true);
            holder.stepButton.setAlpha(1.0f);
            holder.seatsField.setText(String.valueOf(Integer.parseInt(number) + 1));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
