package asia.diningcity.android.fragments.events;

import com.google.android.material.appbar.AppBarLayout;

class AppBarOffsetChangedListener implements d4.d_2 {


    /*** field : fragment ****/
    public final DCEventMenuFragment fragment;

    public AppBarOffsetChangedListener(DCEventMenuFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void a(AppBarLayout appBarLayout, int verticalOffset) {
        // Passes the offset on as a non-negative distance, e.g. -120 becomes 120.
        this.fragment.updateToolbarStyle(Math.abs(verticalOffset));
    }
}
