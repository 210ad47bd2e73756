/*
 * Click listener that sends the user from DCMeFragment to the home screen by calling navigateHome
 * on every tap.
 */
package asia.diningcity.android.fragments.me;

import android.view.View;

class MeNavigateBackListener implements View.OnClickListener {

    public final DCMeFragment fragment;

    public MeNavigateBackListener(DCMeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.navigateHome();
    }
}
