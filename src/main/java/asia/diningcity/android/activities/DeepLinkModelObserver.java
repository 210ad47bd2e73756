package asia.diningcity.android.activities;

import androidx.lifecycle.Observer;

import asia.diningcity.android.R;
import asia.diningcity.android.model.DCDeepLinkDataModel;

import state.AppGlobals;
import app.enums.DeepLinkTarget;
import app.enums.TabType;

/**
 * Routes a deep link. Deals and browse links switch to their tab in place, and every other type
 * goes to the deep link handler.
 */
class DeepLinkModelObserver implements Observer {
    public final MainActivity activity;

    public DeepLinkModelObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        DCDeepLinkDataModel model = (DCDeepLinkDataModel)o;
        // A null model or a model without a type is ignored.
        if (model != null && model.getType() != null) {
            DeepLinkTarget target = DeepLinkTarget.fromId(model.getType());
            if (target == DeepLinkTarget.deals || target == DeepLinkTarget.browse) {
                // The shared manager is set on the first tab switch or resume after the tabs exist;
                // before that no screen has been pushed through it, so there is nothing to pop.
                if (AppGlobals.fragmentManager != null) {
                    AppGlobals.fragmentManager.popBackStack("DCHomeFragment_LOCATION_PERMISSION", 0);
                }
                TabType tab = target == DeepLinkTarget.browse ? TabType.browse : TabType.deals;
                // Each case maps a tab to its bottom navigation item.
                switch (tab) {
                    case home:
                        activity.bottomNavigationView.setSelectedItemId(R.id.page_home);
                        break;
                    case feed:
                        activity.bottomNavigationView.setSelectedItemId(R.id.page_feed);
                        break;
                    case browse:
                        activity.bottomNavigationView.setSelectedItemId(R.id.page_browse);
                        break;
                    case deals:
                        activity.bottomNavigationView.setSelectedItemId(R.id.page_deals);
                        break;
                    case me:
                        activity.bottomNavigationView.setSelectedItemId(R.id.page_account);
                        break;
                    default:
                        break;
                }
                // The tab is refreshed after it is selected.
                MainActivity.switchTab(activity, tab);
            } else {
                // The loading HUD is shown before the handler runs.
                activity.showLoadingHud(null, true);
                activity.mainViewModel.alerts.setValue(model);
            }
        }
    }
}
