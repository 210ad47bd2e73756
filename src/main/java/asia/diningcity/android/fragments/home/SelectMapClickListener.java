/*
 * When clicked, reports the choice of Google's map app to the sheet's listener, passing the
 * select_map_google string resource as the app's name.
 */
package asia.diningcity.android.fragments.home;

import android.view.View;

import asia.diningcity.android.R;

class SelectMapClickListener implements View.OnClickListener {
    public final DCSelectMapSheetFragment fragment;

    public SelectMapClickListener(DCSelectMapSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.listener.onMapAppSelected(fragment.getString(R.string.select_map_google));
    }
}
