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
        // Only posts a "deals" deep link to deepLinkViewModel; no navigation happens here.
        deepLinkDataModel.setContent("deals");
        this.fragment.deepLinkViewModel.setDeepLinkModel(deepLinkDataModel);
    }
}
