/*
 * Loads an event for a deep link: each emitted event is stored on the fragment with a theme parsed
 * from the deep link's extra info JSON, and on completion EventDetailFragment is opened with the
 * stored event, after which the HUD, the session value and AppState.deepLink are cleared.
 */
package asia.diningcity.android.fragments;

import android.util.Log;

import app.enums.AppState;

import asia.diningcity.android.model.DCDeepLinkDataModel;
import asia.diningcity.android.model.DCEventModel;
import asia.diningcity.android.model.DCThemeModel;
import asia.diningcity.android.ui.event.EventDetailFragment;

import json.JsonSerializer;

import io.reactivex.rxjava3.observers.DisposableObserver;

class EventDeepLinkObserver extends DisposableObserver {

    public final int eventId;
    public final DCBaseFragment fragment;
    public final DCDeepLinkDataModel model;

    public EventDeepLinkObserver(DCBaseFragment fragment, DCDeepLinkDataModel model, int id) {
        this.fragment = fragment;
        this.model = model;
        this.eventId = id;
    }

    @Override
    public final void onNext(Object o) {
        DCEventModel eventModel = (DCEventModel) o;
        // A theme parse failure is only logged; the event stays stored on the fragment without its
        // theme set.
        try {
            fragment.eventModel = eventModel;
            DCThemeModel model = (DCThemeModel) new JsonSerializer().fromJson(DCThemeModel.class, this.model.getExtraInfo());

            fragment.eventModel.setTheme(model);
        } catch (Exception e) {
            Log.e(fragment.logTag, String.valueOf(e.getLocalizedMessage()), e);
        }
    }

    @Override
    public final void onError(Throwable e) {
        fragment.sessionViewModel.setValue(null);
    }

    @Override
    public final void onComplete() {
        // While AppState.pendingFlag is set nothing opens and the deep link stays stored; onError
        // only clears the session value and opens nothing.
        if(AppState.pendingFlag)
            return;

        fragment.replaceFragment(
                EventDetailFragment.newInstance(fragment.eventModel, eventId, "deeplink"),
                "EventDetailFragment",
                true
        );
        fragment.hideHud();

        fragment.sessionViewModel.setValue(null);
        AppState.deepLink = null;
    }
}
