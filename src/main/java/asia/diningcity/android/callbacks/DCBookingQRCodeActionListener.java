/*
 * Single callback that passes back the QR code model when its display is dismissed.
 */
package asia.diningcity.android.callbacks;

import asia.diningcity.android.model.DCQRCodeModel;

public interface DCBookingQRCodeActionListener {
    void onBookingQRCodeDismissed(DCQRCodeModel qrCodeModel);
}
