/*
 * From the VIP screen, sets the navigation content type to review first and then pops back to the
 * fragment tagged DCRestaurantFragment.
 */
package asia.diningcity.android.fragments.home;

import android.view.View;

import asia.diningcity.android.fragments.DCBaseFragment;

import app.enums.ContentType;

class VipReviewClickListener implements View.OnClickListener {

    public final DCBecomeVIPFragment fragment;

    public VipReviewClickListener(DCBecomeVIPFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.navigationViewModel.setContentType(ContentType.review);
        DCBaseFragment.popFragmentByTag("DCRestaurantFragment");
    }
}
