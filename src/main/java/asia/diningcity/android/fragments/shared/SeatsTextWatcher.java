/*
 * Text watcher on the seat picker's seats field. For group bookings only, it keeps the step button
 * state and the booking request's seat count in line with the typed number.
 */
package asia.diningcity.android.fragments.shared;

import android.text.Editable;
import android.text.TextWatcher;

class SeatsTextWatcher implements TextWatcher {
    public final DCMakeReservationFragment.ReservationFormHolder seatPicker;

    public SeatsTextWatcher(DCMakeReservationFragment.ReservationFormHolder holder) {
        this.seatPicker = holder;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        DCMakeReservationFragment.ReservationFormHolder holder = this.seatPicker;
        // Outside group bookings, typing changes neither the request nor the button.
        if (!holder.reservationFragment.isGroupBooking) {
            return;
        }
        try {
            // A null or empty field counts as 0. Text that is not an integer throws, and the catch
            // skips all updates.
            int count = Integer.parseInt(holder.seatsField.getText() == null ? "0" : holder.seatsField.getText().toString().isEmpty() ? "0" : holder.seatsField.getText().toString());
            // Example: typing 4 clears any error, enables the button and sets seats to 4. Typing 0
            // greys the button and sets seats to 0.
            if (count > 0) {
                holder.seatsField.setError(null);
                holder.stepButton.setEnabled(true);
                holder.stepButton.setAlpha(1.0f);
            } else {
                holder.stepButton.setEnabled(false);
                holder.stepButton.setAlpha(0.5f);
            }
            // The seat count is written even when it is 0.
            holder.reservationFragment.bookingRequest.setSeats(Integer.valueOf(count));
            holder.updateConfirmButton();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
