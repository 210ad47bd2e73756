/*
 * Two callbacks, both handing over the same reservation model, for a tap on the item or on its QR
 * code.
 */
package asia.diningcity.android.callbacks;

import asia.diningcity.android.model.DCReservationModel;

public interface DCBookingShortcutActionListener {
    void onBookingShortcutItemClicked(DCReservationModel reservationModel);
    void onBookingShortcutQRCodeClicked(DCReservationModel reservationModel);
}
