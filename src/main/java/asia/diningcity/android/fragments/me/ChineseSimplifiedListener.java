/*
 * Click listener that forwards a tap to the language fragment, choosing Simplified Chinese as the
 * app language; the fragment's selectLanguage does the rest.
 */
package asia.diningcity.android.fragments.me;

import android.view.View;

import app.enums.AppLanguage;

class ChineseSimplifiedListener implements View.OnClickListener {

    public final DCLanguageFragment fragment;

    public ChineseSimplifiedListener(DCLanguageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.selectLanguage(AppLanguage.chineseSimplified);
    }
}
