/*
 * Each click flips the fragment's promotionChecked flag, then sets iconView to the selected or
 * unselected promotion image, so the icon shows the flag's new value.
 */
package asia.diningcity.android.ui.auth;

import android.view.View;

import asia.diningcity.android.R;

class PasswordVisibilityClickListener implements View.OnClickListener {

    public final DCEditEmailFragment fragment;

    public PasswordVisibilityClickListener(DCEditEmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.promotionChecked = !fragment.promotionChecked;
        if (fragment.promotionChecked)
            fragment.iconView.setImageResource(R.drawable.ic_promotion2selected);
        else
            fragment.iconView.setImageResource(R.drawable.ic_promotion2unselected);
    }
}
