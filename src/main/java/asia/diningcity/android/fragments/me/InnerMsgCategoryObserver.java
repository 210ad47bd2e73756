/*
 * Receives the list of message tabs for the notifications screen. onNext stores the list in
 * tabModels; onComplete hides the loader, re-enables loading, builds the tabs and, when the
 * selected tab has no cached pages yet, loads its first page. On error only the loader is hidden,
 * so loadingEnabled and the tabs stay as they were.
 */
package asia.diningcity.android.fragments.me;

import asia.diningcity.android.LoadingHandle;
import asia.diningcity.android.model.DCMemberInnerMsgTabModel;

import io.reactivex.rxjava3.observers.DisposableObserver;

import logging.AppLogger;

import java.util.List;
import java.util.Map;

class InnerMsgCategoryObserver extends DisposableObserver {
    public final DCNotificationsFragment notificationsFragment;
    public final LoadingHandle loader;

    public InnerMsgCategoryObserver(DCNotificationsFragment notificationsFragment, LoadingHandle loader) {
        this.notificationsFragment = notificationsFragment;
        this.loader = loader;
    }

    @Override
    public void onComplete() {
        if (loader != null) {
            notificationsFragment.hideLoading(loader);
        }

        notificationsFragment.loadingEnabled = true;
        notificationsFragment.setupTabs();

        List<DCMemberInnerMsgTabModel> tabs = notificationsFragment.tabModels;
        // A null or empty tab list stops here; otherwise selectedTabIndex must be a valid index
        // into tabModels.
        if (tabs == null || tabs.isEmpty()) { return; }
        DCMemberInnerMsgTabModel model = notificationsFragment.tabModels.get(notificationsFragment.selectedTabIndex);
        final Map<?, ?> page = notificationsFragment.paginationByTab.get(model.getId());
        // Pages are cached per tab id, so a tab that already holds pages is not fetched again
        // here.
        if(page== null || page.isEmpty()){
            notificationsFragment.loadMoreNotifications(false);
        }
    }

    @Override
    public void onError(Throwable e) {

        AppLogger.logger.d("get inner msg category error", e);
        if (loader != null) {
            notificationsFragment.hideLoading(loader);
        }

    }

    @Override
    public void onNext(Object o) {

        List<DCMemberInnerMsgTabModel> models = (List<DCMemberInnerMsgTabModel>) o;
        notificationsFragment.tabModels = models;
    }
}
