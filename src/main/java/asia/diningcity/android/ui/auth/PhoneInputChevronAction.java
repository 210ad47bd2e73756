/*
 * Runs as a no-argument Kotlin callback on the phone input screen. It points the arrow icon down,
 * sets the fragment's isUpdating flag, clears the country code view's background and shows the
 * dropdown view. It then posts a CountdownRunnable, built with 4 and the fragment, to the main
 * handler 500 ms later. Unit is returned as Function0 requires.
 */
package asia.diningcity.android.ui.auth;

import kotlin.Unit;

import android.os.Handler;
import android.view.View;

import asia.diningcity.android.R;
import asia.diningcity.android.ds.DsIconView;
import asia.diningcity.android.utilities.AppUtils2;
import kotlin.jvm.functions.Function0;

public final class PhoneInputChevronAction implements Function0 {
    public final PhoneInputFragment fragment;

    public PhoneInputChevronAction(PhoneInputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        PhoneInputFragment frag = fragment;
        DsIconView iconView = frag.arrowIcon;
        if (iconView != null) {
            iconView.setIconName(DsIconView.IconName.CHEVRON_DOWN);
        }

        frag.isUpdating = true;
        View codeView = frag.countryCodeView;
        if (codeView != null) {
            // Resource id 0 removes the background drawable.
            codeView.setBackgroundResource(0);
        }

        View dropdown = frag.rootView;
        if (dropdown != null) {
            View dropdownView = dropdown.findViewById(R.id.dropdown);
            if (dropdownView != null) {
                dropdownView.setVisibility(View.VISIBLE);
            }
        }

        Handler handler = AppUtils2.getMainHandler();
        // The runnable runs on the main thread half a second later and holds the fragment until
        // then.
        handler.postDelayed(new CountdownRunnable(4, frag), 500);

        return Unit.INSTANCE;
    }
}
