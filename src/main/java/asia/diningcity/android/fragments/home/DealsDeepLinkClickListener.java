package asia.diningcity.android.fragments.home;

import android.view.View;

import asia.diningcity.android.model.DCDeepLinkDataModel;

class DealsDeepLinkClickListener implements View.OnClickListener {

    public final DCBecomeVIPFragment fragment;

    public DealsDeepLinkClickListener(DCBecomeVIPFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        DCDeepLinkDataModel deepLinkDataModel = new DCDeepLinkDataModel();
        // Posts a "deals" deep link to the activity's navigation view model, whose observer opens the Deals tab.
        deepLinkDataModel.setType("deals");
        this.fragment.navigationViewModel.setDeepLinkLiveData(deepLinkDataModel);
    }
}
