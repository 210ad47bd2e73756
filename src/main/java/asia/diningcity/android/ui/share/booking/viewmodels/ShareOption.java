/*
 * Ways a booking can be shared: saved, sent to a WeChat chat, posted to Moments, or other.
 */
package asia.diningcity.android.ui.share.booking.viewmodels;

public enum ShareOption {

    save, wechat, moments, other;

}
