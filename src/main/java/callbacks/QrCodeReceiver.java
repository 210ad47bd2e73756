package callbacks;

import asia.diningcity.android.model.DCQRCodeModel;

/** A booking's QR code, once it is loaded. */
public interface QrCodeReceiver {
    void onQrCodeReceived(DCQRCodeModel qrCode);
}
