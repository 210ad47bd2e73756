/*
 * Shows the advertisement pop-up at the given index of the activity's advertisementList as a
 * dialog fragment, with the view whose id is content blurred behind it. The fragment is stored in
 * the activity's advertisementPopUp field. An AdvertisementClickListener built from this runnable
 * becomes the fragment's dismiss callback.
 */
package asia.diningcity.android.activities;

import asia.diningcity.android.R;
import asia.diningcity.android.fragments.shared.DCAdvertisementPopUpFragment;
import asia.diningcity.android.model.DCAdvertisementPopUpModel;

import eightbitlab.com.blurview.BlurTarget;

class AdvertisementPopUpRunnable implements Runnable {
    public final MainActivity activity;
    public final Integer index;

    public AdvertisementPopUpRunnable(MainActivity activity, Integer index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void run() {
        BlurTarget blurTarget = activity.findViewById(R.id.content);
        DCAdvertisementPopUpModel model = activity.advertisementList.get(index);
        AdvertisementClickListener listener = new AdvertisementClickListener(this);
        DCAdvertisementPopUpFragment fragment = new DCAdvertisementPopUpFragment();
        fragment.blurTarget = blurTarget;
        fragment.popUpModel = model;
        // The list index is also used as the pop-up id.
        fragment.popUpId = index;
        fragment.dismissCallback = listener;
        activity.advertisementPopUp = fragment;
        activity.advertisementPopUp.closedByButton = false;
        // Because it is cancelable, back or a tap outside can also close the pop-up, and
        // closedByButton stays false in that case.
        activity.advertisementPopUp.setCancelable(true);
        activity.advertisementPopUp.show(activity.getSupportFragmentManager(),
                "DCAdvertisementPopUpFragment");
    }
}
