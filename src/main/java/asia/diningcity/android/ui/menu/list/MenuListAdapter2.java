/*
 * Shows one page per MenuTab, and each page holds an inner vertical list. buildTabs fills tabs and
 * tabTitles from whichever sources are non-empty. Binding a page creates a fresh inner adapter:
 * EventMenuAdapter for the event tab, and for the other tabs a MenuAdapter configured with the
 * parsed discount and the selected category. Icon and row clicks reach ActionListener through
 * ItemClickListener and MenuItemCallback.
 */
package asia.diningcity.android.ui.menu.list;

import recyclerview.RecyclerAdapterBase;
import recyclerview.BaseViewHolder;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.adapters.EventMenuAdapter;
import asia.diningcity.android.adapters.AdapterUtils;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.model.DCEventMenuModel;
import asia.diningcity.android.model.DCTimeslotNewModel;
import asia.diningcity.android.utilities.DCLinearLayoutManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class MenuListAdapter2 extends RecyclerAdapterBase {

    /**
     * Used by buildTabs to resolve tab title strings.
     */
    public Context context;
    public String restaurantName;
    public List popularMenus;
    /**
     * Maps a category name to its menus. The keys become the all tab's rows, and the selected
     * key's collection is expanded beneath its key.
     */
    public Map menusByName;
    public List eventMenus;
    public DCTimeslotNewModel timeslot;
    /**
     * The category key whose menus are expanded in the all tab.
     */
    public String selectedMenu;
    /**
     * One MenuTab per page, kept index-aligned with tabTitles by buildTabs.
     */
    public ArrayList tabs;
    public ArrayList tabTitles;

    public interface ActionListener {
        void onMenuSearch(final String search);
        void onDiscountClick();
        void onDiscountClear();
        void onEventSelected(final DCEventMenuModel model);
    }

    /**
     * May be null; every click path checks it before calling.
     */
    public ActionListener listener;

    public class ViewHolder extends BaseViewHolder {
        // Owning adapter, read by the item click listeners.
        final MenuListAdapter2 adapter = MenuListAdapter2.this;

        public final CFTextView tabTitleView;
        public final CFTextView countView;

        public final CFTextView timeslotView;
        public final ImageView discountIcon;
        public final ImageView clearIcon;
        public final RecyclerView menuList;
        public final CFTextView eventHeader;

        public ViewHolder(View itemView) {
            super(itemView);

            tabTitleView = itemView.findViewById(R.id.tab_title);
            countView = itemView.findViewById(R.id.count);

            timeslotView = itemView.findViewById(R.id.timeslot_text);
            discountIcon = itemView.findViewById(R.id.discount_icon);
            clearIcon = itemView.findViewById(R.id.clear_icon);
            menuList = itemView.findViewById(R.id.menu_items);
            eventHeader = itemView.findViewById(R.id.event_text);
        }
    }

    @Override
    public int getItemCount() {
        // tabs must be set before the RecyclerView asks for a count, or this throws
        // NullPointerException.
        return tabs.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the tab's value: popular 0, all 1, event 2.
        MenuTab tab = (MenuTab) tabs.get(position);
        return tab.value();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type inflates the same layout; the type only keeps tabs apart in the view
        // pool.
        View root = AdapterUtils.inflateLayout(parent, R.layout.menu_tab_item, parent, false);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates this adapter's ViewHolder.
        ViewHolder view = (ViewHolder) holder;
        MenuTab tab = (MenuTab) tabs.get(position);

        // Recycled holders keep old text, so the count is cleared first and stays blank when the
        // source is empty.
        view.countView.setText("");
        // A switch on a null enum throws NullPointerException, so a null tab skips the title.
        if (tab != null) {
            switch (tab) {
                case all:
                    view.tabTitleView.setText(R.string.menus);
                    if (menusByName != null && !menusByName.isEmpty()) {
                        view.countView.setText(String.format("%d", menusByName.size()));
                    }
                    break;
                case event:
                    view.tabTitleView.setText(R.string.event);
                    if (eventMenus != null && !eventMenus.isEmpty()) {
                        view.countView.setText(String.format("%d", eventMenus.size()));
                    }
                    break;
                case popular:
                    view.tabTitleView.setText(R.string.popular);
                    if (popularMenus != null && !popularMenus.isEmpty()) {
                        view.countView.setText(String.format("%d", popularMenus.size()));
                    }
                    break;
            }
        }

        // A new layout manager on each bind, since each bind also installs a new adapter on the
        // inner list.
        LinearLayoutManager layoutManager = new DCLinearLayoutManager();
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // The event tab hides the discount, clear, header and timeslot views, and lists eventMenus
        // instead.
        if (tab == MenuTab.event) {
            view.discountIcon.setVisibility(View.GONE);
            view.clearIcon.setVisibility(View.GONE);
            view.eventHeader.setVisibility(View.GONE);
            view.timeslotView.setVisibility(View.GONE);

            EventMenuAdapter adapter = new EventMenuAdapter(view.itemView.getContext(), eventMenus, new MenusCallback(view));

            view.menuList.setLayoutManager(layoutManager);
            view.menuList.setAdapter(adapter);
        } else {
            // Stays 0 when there is no complete timeslot or when parsing fails.
            float discount = 0;
            // The active discount styling needs all three: the timeslot, its formatted time and
            // its formatted discount.
            if (timeslot != null && timeslot.getFormatedTime() != null && timeslot.getFormatedDiscount() != null) {
                String discountValue = timeslot.getFormatedDiscount().replaceAll("[^[\\d.]]", "");
                // If the stripped text is not a number, for example an empty string, the exception
                // is printed and discount stays 0.
                try {
                    discount = Float.parseFloat(discountValue);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                view.discountIcon.setColorFilter(view.itemView.getContext().getColor(R.color.light_blue), PorterDuff.Mode.SRC_ATOP);
                view.clearIcon.setVisibility(View.VISIBLE);
                // Kind 0 makes this click call onDiscountClear.
                view.clearIcon.setOnClickListener(new ItemClickListener(0, view));
                // Reads as the dining_at_sign string, then ":", the time, " - " and the discount
                // text.
                view.timeslotView.setText(view.itemView.getContext().getString(R.string.dining_at_sign)
                    + ":" + timeslot.getFormatedTime() + " - "
                    + timeslot.getFormatedDiscount());
                view.timeslotView.setVisibility(View.VISIBLE);
            } else {
                // Resets every view the active branch changed, so a recycled holder does not keep
                // an earlier discount.
                view.discountIcon.setColorFilter(view.itemView.getContext().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
                view.clearIcon.setVisibility(View.GONE);
                view.timeslotView.setText("");
                view.timeslotView.setVisibility(View.GONE);
            }
            // Kind 1 makes this click call onDiscountClick, whether or not a discount is active.
            view.discountIcon.setOnClickListener(new ItemClickListener(1, view));

            view.eventHeader.setText(restaurantName);

            final String category = selectedMenu;
            final float disc = discount;
            MenuItemCallback callback = new MenuItemCallback(view);
            // MenuAdapter receives the selected category, the discount and the callback before its
            // items are filled.
            MenuAdapter adapter = new MenuAdapter();
            adapter.selectedCategory = category;
            adapter.discount = disc;
            adapter.listener = callback;
            if (tab != null) {
                // A new MenuAdapter may start with null items.
                if (adapter.items == null) {
                    adapter.items = new ArrayList<>();
                }
                adapter.items.clear();
                if (tab == MenuTab.popular) {
                    // buildTabs only adds the popular tab when popularMenus is non-empty, so this
                    // list is present on a tab built that way.
                    adapter.items.addAll(popularMenus);
                } else if (tab == MenuTab.all && menusByName != null) {
                    adapter.items.addAll(menusByName.keySet());
                    // Expand the selected category's menus right after its entry.
                    if (category != null) {
                        // With keys [A, B, C] and category B, insertAt is 2 and B's menus go
                        // between B and C. With category C, insertAt is 3, equal to the size, so
                        // the menus are appended.
                        int insertAt = adapter.items.indexOf(category) + 1;
                        if (insertAt >= adapter.items.size()) {
                            adapter.items.addAll((Collection) menusByName.get(category));
                        } else {
                            adapter.items.addAll(insertAt, (Collection) menusByName.get(category));
                        }
                    }
                }
            }

            view.menuList.setLayoutManager(layoutManager);
            view.menuList.setAdapter(adapter);
        }
    }

    /**
     * Rebuilds tabs and tabTitles together in the fixed order popular, all, event, skipping null
     * or empty sources. context, tabs and tabTitles must already be set.
     */
    public void buildTabs() {
        tabs.clear();
        tabTitles.clear();
        MenuTab tab;
        Context ctx = context;

        if (popularMenus != null && !popularMenus.isEmpty()) {
            tab = MenuTab.popular;
            tabs.add(tab);
            tabTitles.add(ctx.getString(R.string.popular));
        }
        if (menusByName != null && !menusByName.isEmpty()) {
            tab = MenuTab.all;
            tabs.add(tab);
            tabTitles.add(ctx.getString(R.string.menus));
        }
        if (eventMenus != null && !eventMenus.isEmpty()) {
            tab = MenuTab.event;
            tabs.add(tab);
            tabTitles.add(ctx.getString(R.string.event));
        }
    }
}
