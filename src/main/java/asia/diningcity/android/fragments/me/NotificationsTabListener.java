/*
 * One listener serves the notifications fragment's refresh, tab-selection and adapter callbacks.
 * Refresh reloads notifications. Picking a new tab restyles every tab, loads data for it when none
 * is cached, and redraws the list.
 */
package asia.diningcity.android.fragments.me;

import asia.diningcity.android.customs.smarttablayout.DCSmartTabLayout;
import asia.diningcity.android.model.DCMemberInnerMsgTabModel;
import listeners.RefreshCallback;

import java.util.List;
import java.util.Map;

public final class NotificationsTabListener implements DCNotificationsFragment.NotificationsAdapter.AdapterCallback, RefreshCallback, DCSmartTabLayout.OnTabSelectedListener {
    public final DCNotificationsFragment fragment;

    public NotificationsTabListener(DCNotificationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        this.fragment.refreshNotifications();
    }

    @Override
    public void onTabSelected(int position) {
        DCNotificationsFragment f = this.fragment;
        // Reselecting the current tab does nothing.
        if (position == f.selectedTabIndex) {
            return;
        }
        f.selectedTabIndex = position;
        for (int i = 0; i < f.tabModels.size(); i++) {
            f.updateTabStyle(i, position == i);
        }
        List<DCMemberInnerMsgTabModel> tabs = f.tabModels;
        if (tabs != null && !tabs.isEmpty()) {
            DCMemberInnerMsgTabModel selectedTab = (DCMemberInnerMsgTabModel) f.tabModels.get(f.selectedTabIndex);
            // Pages are cached per tab id. An absent or empty map means the tab has no pages yet,
            // so loadMoreNotifications(false) is called for it.
            Map map = (Map) f.paginationByTab.get(selectedTab.getId());
            if (map == null || map.isEmpty()) {
                f.loadMoreNotifications(false);
            }
        }
        // Runs even while a load is pending, so the list shows whatever the new tab already holds.
        f.updateAdapterData();
    }
}
