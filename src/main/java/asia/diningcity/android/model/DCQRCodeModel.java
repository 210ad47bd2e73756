/*
 * Holds a QR code record that Gson fills from JSON: an action with an OrderReference argument
 * object, a key, the image URL, and scan state.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

import asia.diningcity.android.ui.order.viewmodels.OrderReference;

public class DCQRCodeModel {


    @SuppressWarnings("unused")
    @SerializedName("action")
    private String action;
    public String getAction() {
        return action;
    }@SuppressWarnings("unused")
    public void setAction(String action) {
        this.action = action;
    }

    @SuppressWarnings("unused")
    @SerializedName("args")
    private OrderReference args;
    public OrderReference getArgs() {
        return args;
    }@SuppressWarnings("unused")
    public void setArgs(OrderReference args) {
        this.args = args;
    }

    @SuppressWarnings("unused")
    private String key;
    public String getKey() {
        return key;
    }@SuppressWarnings("unused")
    public void setKey(String key) {
        this.key = key;
    }

    @SerializedName("qrcode_url")
    private String qrcodeUrl;
    public String getQrcodeUrl() {
        return qrcodeUrl;
    }@SuppressWarnings("unused")
    public void setQrcodeUrl(String qrcodeUrl) {
        this.qrcodeUrl = qrcodeUrl;
    }

    /**
     * Read from is_scanned. Gson binds the field directly, so the accessor names getScanned and
     * setScanned do not affect parsing. The value is null when the key is absent.
     */
    @SerializedName("is_scanned")
    private Boolean isScanned;
    public Boolean getScanned() {
        return isScanned;
    }@SuppressWarnings("unused")
    public void setScanned(Boolean scanned) {
        isScanned = scanned;
    }

    /**
     * An Object, so a timestamp string stays a String and a number arrives as a Double.
     */
    @SerializedName("scanned_at")
    private Object scannedAt;
    public Object getScannedAt() {
        return scannedAt;
    }@SuppressWarnings("unused")
    public void setScannedAt(Object scannedAt) {
        this.scannedAt = scannedAt;
    }
}
