/*
 * When the CountryCodePopup's window is dismissed, runs the popup's callback if one is set. The
 * field is read at dismiss time, so a callback assigned later still takes effect.
 */
package asia.diningcity.android.component;

import android.widget.PopupWindow;

public final class DismissListener implements PopupWindow.OnDismissListener {
    public final CountryCodePopup popup;

    public DismissListener(CountryCodePopup countryCodePopup) {
        this.popup = countryCodePopup;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        kotlin.jvm.functions.Function0<kotlin.Unit> callback = this.popup.callback;
        if (callback != null) {
            callback.invoke();
        }
    }
}
