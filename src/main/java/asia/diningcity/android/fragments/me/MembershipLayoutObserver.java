/*
 * Takes the dictionary list from the membership layout request and, when its first entry carries
 * an additional deep link, shows the HUD and hands that link to meViewModel to resolve.
 */
package asia.diningcity.android.fragments.me;

import asia.diningcity.android.model.DCDictionary;

import io.reactivex.rxjava3.observers.DisposableObserver;

import logging.AppLogger;

import java.util.List;

class MembershipLayoutObserver extends DisposableObserver {
    public final DCMeFragment fragment;

    public MembershipLayoutObserver(DCMeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {

        AppLogger.logger.d("handleMembershipLayoutClick", e);
    }

    @Override
    public void onNext(Object o) {

        List<DCDictionary> list = (List<DCDictionary>) o;
        // An empty list, a null first entry, or a missing additional block or deep link does
        // nothing; only the first entry is read.
        if (!list.isEmpty() && list.get(0) != null && list.get(0).getAdditional() != null && list.get(0).getAdditional().getDeeplink() != null) {
            final String scheme = list.get(0).getAdditional().getDeeplink();
            fragment.showHud(true);
            fragment.meViewModel.fetchDeepLink(null, scheme);
        }
    }

}
