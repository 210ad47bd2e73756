package asia.diningcity.android.fragments.shared;

import android.view.View;

// Focus handling of the reason text field
class AppealFocusListener implements View.OnFocusChangeListener {
    /**
     * Only losing focus acts. Gaining focus leaves the keyboard as it is.
     */
    public final DCAppealFragment fragment;
    public AppealFocusListener(DCAppealFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean focused) {
        // Hide the keyboard when the field loses focus
        if (!focused) {
            fragment.hideKeyboard(view);
        }
    }
}
