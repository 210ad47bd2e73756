/*
 * Replaces the host fragment with a new language screen on every click, without checking for a
 * signed-in member.
 */
package asia.diningcity.android.fragments.me;

import android.view.View;

class LanguageClickListener implements View.OnClickListener {
    public final DCMeFragment fragment;

    public LanguageClickListener(DCMeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.replaceFragment(new DCLanguageFragment(), null, true);
    }
}
