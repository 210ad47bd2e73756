/*
 * Navigation click handler for the language screen's toolbar, created by LanguageToolbarSetup. A
 * click pops the fragment stack through DCBaseFragment.popFragment, but only while the language
 * fragment still has an activity; otherwise it does nothing.
 */
package asia.diningcity.android.fragments.me;

import android.view.View;

import asia.diningcity.android.fragments.DCBaseFragment;

class LanguageNavClickListener implements View.OnClickListener {
    public final LanguageToolbarSetup toolbarSetup;

    public LanguageNavClickListener(LanguageToolbarSetup languageToolbarSetup) {
        this.toolbarSetup = languageToolbarSetup;
    }

    @Override
    public final void onClick(View view) {
        LanguageToolbarSetup languageToolbarSetup = this.toolbarSetup;
        if (languageToolbarSetup.fragment.getActivity() != null) {
            DCBaseFragment.popFragment();
        }
    }
}
