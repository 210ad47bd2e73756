/*
 * Opens a deal DCCollectionFragment for a deep link when run, then hides the progress HUD.
 */
package asia.diningcity.android.fragments;

import app.enums.ContentType2;
import app.enums.ExploreSection;

import asia.diningcity.android.fragments.home.DCCollectionFragment;
import asia.diningcity.android.model.DCDeepLinkDataModel;

class DealCollectionRunnable implements Runnable {

    public final DCDeepLinkDataModel model;
    public final DCBaseFragment fragment;

    public DealCollectionRunnable(DCBaseFragment fragment, DCDeepLinkDataModel model) {
        this.fragment = fragment;
        this.model = model;
    }

    @Override
    public final void run() {
        // The deep link's extra info must name an ExploreSection constant and its id must be a
        // decimal integer, or valueOf or parseInt throws before the HUD is hidden; for example, id
        // "42" opens collection 42.
        fragment.replaceFragment(
                DCCollectionFragment.newInstance(
                        ContentType2.deal,
                        ExploreSection.valueOf(model.getExtraInfo()),
                        Integer.parseInt(model.getId()),
                        "deeplink"
                ),
                null,
                true
        );
        fragment.hideHud();
    }
}
