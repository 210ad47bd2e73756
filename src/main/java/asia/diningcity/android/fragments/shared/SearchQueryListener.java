package asia.diningcity.android.fragments.shared;

import asia.diningcity.android.adapters.TextImageViewHolder;

class SearchQueryListener implements TextImageViewHolder.StringCallback {
    public final DCTagDishFragment fragment;

    public SearchQueryListener(DCTagDishFragment dcTagDishFragment) {
        fragment = dcTagDishFragment;
    }

    @Override
    public final void accept(String str) {
        DCTagDishFragment fragment = this.fragment;
        String str2 = fragment.lastQuery;
        fragment.getClass();
        // Records the latest query and refilters the event menus with it on every change.
        fragment.lastQuery = str;
        fragment.eventAdapter.filter(str, fragment.eventMenus);
    }
}
