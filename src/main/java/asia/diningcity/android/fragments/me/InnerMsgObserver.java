/*
 * Loads one page of messages for a single notifications tab. Each successful response becomes a
 * pagination page built from the response headers, holding the body as its list, and is stored in
 * the fragment's per-tab cache. onComplete hides the loader and refreshes the adapter;
 * unsuccessful responses add nothing, and onError hides the loader without refreshing.
 */
package asia.diningcity.android.fragments.me;

import asia.diningcity.android.LoadingHandle;
import asia.diningcity.android.model.DCMemberInnerMsgModel;
import asia.diningcity.android.model.DCMemberInnerMsgTabModel;
import asia.diningcity.android.model.DCPaginationModel;

import io.reactivex.rxjava3.observers.DisposableObserver;

import logging.AppLogger;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

class InnerMsgObserver extends DisposableObserver {
    public final DCNotificationsFragment notificationsFragment;
    public final LoadingHandle loader;
    public final DCMemberInnerMsgTabModel model;

    public InnerMsgObserver(DCNotificationsFragment notificationsFragment, DCMemberInnerMsgTabModel model, LoadingHandle loader) {
        this.notificationsFragment = notificationsFragment;
        this.model = model;
        this.loader = loader;
    }

    @Override
    public void onComplete() {

        if (loader != null) {
            notificationsFragment.hideLoading(loader);
        }

        notificationsFragment.updateAdapterData();
    }

    @Override
    public void onError(Throwable e) {

        AppLogger.logger.d("get inner msg error", e);
        if (loader != null) {
            notificationsFragment.hideLoading(loader);
        }

    }

    @Override
    public void onNext(Object o) {

        Response<List<DCMemberInnerMsgModel>> response = (Response<List<DCMemberInnerMsgModel>>) o;
        if (response.isSuccessful()) {

            // The page number and paging data come from the response headers, not from the body.
            DCPaginationModel page = DCPaginationModel.create(response.headers());
            page.setList(response.body());

            // Pages are kept per tab, keyed by page number
            Map map = notificationsFragment.paginationByTab
                    .computeIfAbsent(model.getId(), k -> new LinkedHashMap<>());

            // The inner map is created on first use for a tab; loading the same page number again
            // replaces the earlier page while keeping its insertion position.
            map.put(page.getCurrentPage(), page);
        }
    }
}
