/*
 * Takes the pop-up list from an Rx stream and drops any pop-up the filter rejects, using the view
 * history stored in preferences. It then hands the remaining pop-ups to the feed view model, and
 * it only logs errors.
 */
package asia.diningcity.android.activities;

import android.util.Log;

import asia.diningcity.android.model.DCAdvertisementPopUpModel;
import asia.diningcity.android.utilities.PreferenceUtils;
import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

class AdvertisementSubscriber extends DisposableObserver {
    public final MainActivity activity;

    public AdvertisementSubscriber(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNext(Object items) {
        Set<Integer> hiddenIds = PreferenceUtils.getPopupViewHistory(activity.findRootActivity());
        // The untyped item is cast to a list of pop-up models, so any other type throws a
        // ClassCastException here.
        List<DCAdvertisementPopUpModel> filtered = ((List<DCAdvertisementPopUpModel>) items).stream()
                .filter(new AdvertisementFilter(hiddenIds))
                .collect(Collectors.toList());

        activity.feedViewModel.setLiveData(filtered);
    }

    @Override
    public final void onComplete() {}

    @Override
    public final void onError(Throwable e) {
        e.printStackTrace();
        // The message is logged only when it is present, because the stack trace has already been
        // printed.
        if (e.getLocalizedMessage() != null) {
            Log.e("MainActivity", e.getLocalizedMessage());
        }
    }

}
