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
        // Records the latest tapped section and expands or collapses it in the event menus.
        fragment.lastQuery = str;
        fragment.eventAdapter.toggleSection(str, fragment.eventMenus);
    }
}
