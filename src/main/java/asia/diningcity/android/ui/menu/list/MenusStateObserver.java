package asia.diningcity.android.ui.menu.list;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.ui.event.EventDetailFragment;
import asia.diningcity.android.utilities.DCLinearLayoutManager;

import fonts.FontLoader;

import java.util.ArrayList;

/**
 * Applies UiAction values to DCMenusFragment. Null actions are ignored; every other action first
 * calls dismissHud.
 */
class MenusStateObserver implements Observer {
    public final DCMenusFragment fragment;

    public MenusStateObserver(DCMenusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object oAction) {
        UiAction action = (UiAction) oAction;
        if (action != null) {
            DCMenusFragment _this = fragment;
            _this.dismissHud();
            switch (action.getType()) {
                case ready:
                    ReadyState state = (ReadyState) action;
                    _this.tabLayout.setVisibility(View.VISIBLE);
                    _this.recyclerView.setVisibility(View.VISIBLE);
                    _this.resultsRecycler.setVisibility(View.GONE);
                    _this.container.setVisibility(View.VISIBLE);
                    _this.emptyText.setVisibility(View.GONE);

                    // List
                    Context context = _this.getContext();
                    LinearLayoutManager layoutManager = new DCLinearLayoutManager();
                    layoutManager.setOrientation(RecyclerView.VERTICAL);

                    // The list adapter is built only on the first ready state. Later ready states
                    // only restore visibility and do not replace the loaded menus.
                    if (_this.listAdapter == null) {
                        Context context1 = _this.getContext();
                        MenuListAdapter2 listener = new MenuListAdapter2();
                        listener.tabs = new ArrayList<>();
                        listener.tabTitles = new ArrayList<>();
                        listener.context = context1;
                        listener.popularMenus = state.popularMenus;
                        listener.menusByName = state.menusByName;
                        listener.eventMenus = state.eventMenus;
                        listener.restaurantName = state.restaurantName;
                        listener.timeslot = null;
                        listener.selectedMenu = null;
                        listener.listener = new MenuFilterListener(_this);
                        // Tabs must be built before the adapter is attached, since the tab titles
                        // and count are read from it below.
                        listener.buildTabs();

                        _this.listAdapter = listener;
                        _this.recyclerView.setLayoutManager(layoutManager);
                        _this.recyclerView.setAdapter(_this.listAdapter);

                        // TabLayout
                        _this.tabLayout.setLayoutManager(layoutManager);
                        _this.tabLayout.setCustomTabView(R.layout.layout_tab_menu, R.id.name);
                        _this.tabLayout.setTabTitles((String[]) _this.listAdapter.tabTitles.toArray(new String[0]));
                        // tabIndex holds the tab count and bounds every indicator loop in the tab
                        // and scroll listeners.
                        _this.tabIndex = _this.listAdapter.tabs.size();
                        Typeface typefaceBold = FontLoader.loadFont(R.font.font_roboto_bold, _this.getContext());

                        for (int index = 0; index < _this.tabIndex; ++index) {
                            CFTextView nameTab = _this.tabLayout.tabStrip.getChildAt(index).findViewById(R.id.name);
                            nameTab.setTypeface(typefaceBold);
                            View indicatorTab = _this.tabLayout.tabStrip.getChildAt(index).findViewById(R.id.indicatorTab);
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) indicatorTab.getLayoutParams();
                            // Clears the layout margins of each tab's indicator view.
                            layoutParams.setMargins(
                                    0,
                                    0,
                                    0,
                                    0);
                        }

                        _this.tabLayout.setOnTabClickListener(new TabClickListener(_this));
                        // The first tab starts marked as selected. Later changes come from the tab
                        // and scroll listeners.
                        View indicatorTab = _this.tabLayout.tabStrip.getChildAt(0).findViewById(R.id.indicatorTab);
                        if (indicatorTab != null) {
                            indicatorTab.setVisibility(View.VISIBLE);
                        }
                        _this.recyclerView.addOnScrollListener(new MenuScrollListener(_this));
                    }
                    break;
                case search:
                    SearchAction search = (SearchAction) action;
                    _this.tabLayout.setVisibility(View.GONE);
                    _this.recyclerView.setVisibility(View.GONE);
                    _this.container.setVisibility(View.VISIBLE);
                    // A null or empty result list shows the empty text, while the results list is
                    // still made visible.
                    if (search.results == null || search.results.isEmpty()) {
                        _this.emptyText.setVisibility(View.VISIBLE);
                    } else {
                        _this.emptyText.setVisibility(View.GONE);
                    }
                    _this.resultsRecycler.setVisibility(View.VISIBLE);

                    // List
                    Context context2 = _this.getContext();
                    // A new adapter is made for every search, replacing the previous results.
                    MenuListAdapter listener2 = new MenuListAdapter();
                    listener2.context = context2;
                    listener2.menus = search.results;
                    listener2.listener = new MenuSelectListener(_this);
                    listener2.imageWidth = context2.getResources().getDimensionPixelSize(R.dimen.menu_search_photo_width);
                    listener2.imageHeight = context2.getResources().getDimensionPixelSize(R.dimen.menu_search_photo_height);
                    // List layout
                    Context context3 = _this.getContext();
                    LinearLayoutManager layoutManager2 = new DCLinearLayoutManager();
                    layoutManager2.setOrientation(RecyclerView.VERTICAL);
                    _this.resultsRecycler.setLayoutManager(layoutManager2);
                    _this.resultsRecycler.setAdapter(listener2);
                    break;
                case selectMenu:
                    SelectMenuAction selectMenuAction = (SelectMenuAction) action;
                    break;
                case selectEvent:
                    SelectEventAction selectEvent = (SelectEventAction) action;
                    // A select action without an event is dropped and nothing opens.
                    if (selectEvent.event == null) {
                        return;
                    }
                    Fragment detailFragment = EventDetailFragment.newInstance(
                            selectEvent.event,
                            _this.regionId,
                            null);
                    _this.replaceFragment(detailFragment, null, true);
                    break;
                case selectDiscount:
                    SelectDiscountAction selectDiscountAction = (SelectDiscountAction) action;
                    MenuListAdapter2 listAdapter = _this.listAdapter;
                    // Discount selections that arrive before the first ready state are dropped,
                    // since there is no list adapter to apply them to.
                    if (listAdapter == null) {
                        return;
                    }
                    listAdapter.timeslot = selectDiscountAction.discount;
                    // Tabs are rebuilt after changing the timeslot so the tab set follows the new
                    // filter.
                    listAdapter.buildTabs();
                    listAdapter.f();
                    break;
                default:
                    break;
            }
        }
    }
}
