/*
 * Shows up to three collapsible sections of a restaurant's menus (popular dishes, the full menu,
 * event menus), one row per section, each with its own nested list. makeItems turns the current
 * data into the ordered row list and a parallel list of section titles, and it runs again after
 * every data change. Every bind rebuilds the nested RecyclerView's adapter from the shared fields,
 * so a change to the category or to the timeslot only takes effect after the rows are rebound. All
 * user actions go out through one optional listener.
 */
package asia.diningcity.android.ui.menu.list;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.adapters.DCRestaurantEventMenuAdapter;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.model.DCEventMenuModel;
import asia.diningcity.android.model.DCMenuModel;
import asia.diningcity.android.model.DCTimeslotNewModel;
import asia.diningcity.android.utilities.DCLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DCMenusItemAdapter extends RecyclerView.Adapter<DCMenusItemAdapter.DCMenusPopularViewHolder> {

    /**
     * Receives every user action from the rows and their nested lists; each call site checks for
     * null, so the adapter also works with no listener.
     */
    public interface DCMenusPopularAdapterListener {
        void onMenuCategorySelected(String category);
        void onMenuSelected(DCMenuModel object);
        void onDealClicked();
        void onDealClearClicked();
        void onEventMenuSelected(DCEventMenuModel eventMenu);
    }

    /**
     * One entry per visible section, in display order; the adapter position indexes into it
     * directly.
     */
    private List<DCMenusType> itemsType = new ArrayList<>();
    /**
     * Kept parallel to itemsType, so titles.get(i) always names row i.
     */
    private List<String> titles = new ArrayList<>();
    private Context context;
    private List<DCMenuModel> popularMenus;
    private Map<String, List<DCMenuModel>> fullMenus;
    private List<DCEventMenuModel> eventMenus;
    private String vatDescription;
    private DCTimeslotNewModel timeslot;
    /**
     * Null means no category is selected; it is passed unchanged to each nested DCMenuItemAdapter
     * on bind.
     */
    private String currentCategory;
    private DCMenusPopularAdapterListener listener;

    public DCMenusItemAdapter(Context context, List<DCMenuModel> popularMenus, Map<String, List<DCMenuModel>> fullMenus, List<DCEventMenuModel> eventMenus, String vatDescription, DCTimeslotNewModel timeslot, String currentCategory, DCMenusPopularAdapterListener listener) {
        this.context = context;
        this.popularMenus = popularMenus;
        this.fullMenus = fullMenus;
        this.eventMenus = eventMenus;
        this.vatDescription = vatDescription;
        this.timeslot = timeslot;
        this.currentCategory = currentCategory;
        this.listener = listener;
        // Rows are built before the adapter is attached, so getItemCount is correct from the first
        // layout pass.
        makeItems();
    }

    @NonNull
    @Override
    public DCMenusPopularViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every section uses the same layout, so viewType is ignored here and bindData picks the
        // content instead.
        return new DCMenusPopularViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menus_popular, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DCMenusPopularViewHolder holder, int position) {
        holder.bindData(itemsType.get(position));
    }

    @Override
    public int getItemCount() {
        return itemsType.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the enum's fixed int (0 to 2), not the position, so equal sections report equal
        // types.
        return itemsType.get(position).value();
    }

    /**
     * Rebuilds the rows from scratch in a fixed order: popular, full, event, keeping a section
     * only if its data is non-null and non-empty. Example: no popular menus, a full menu map with
     * 3 keys and 1 event menu gives rows [all, event] and titles [full menu, event menus].
     */
    private void makeItems() {
        itemsType.clear();
        titles.clear();

        if (popularMenus != null && !popularMenus.isEmpty()) {
            itemsType.add(DCMenusType.popular);
            titles.add(context.getString(R.string.category_popular));
        }

        if (fullMenus != null && !fullMenus.isEmpty()) {
            itemsType.add(DCMenusType.all);
            titles.add(context.getString(R.string.category_full_menu));
        }

        if (eventMenus != null && !eventMenus.isEmpty()) {
            itemsType.add(DCMenusType.event);
            titles.add(context.getString(R.string.restaurant_event_menus));
        }
    }

    /**
     * Replaces all data and rebuilds the rows but does not call notifyDataSetChanged, so the
     * caller must do that for the list to redraw.
     */
    public void setItems(List<DCMenuModel> popularMenus, Map<String, List<DCMenuModel>> fullMenus, List<DCEventMenuModel> eventMenus, String vatDescription, DCTimeslotNewModel timeslot, String currentCategory) {
        this.popularMenus = popularMenus;
        this.fullMenus = fullMenus;
        this.eventMenus = eventMenus;
        this.vatDescription = vatDescription;
        this.timeslot = timeslot;
        this.currentCategory = currentCategory;
        makeItems();
    }

    public void setCurrentCategory(String category) {
        // Choosing the selected category again clears it: with "A" selected, passing "A" gives
        // null, while passing "B" gives "B".
        if (currentCategory != null && currentCategory.equals(category)) {
            currentCategory = null; // toggle hide category
        } else {
            currentCategory = category;
        }
        makeItems();
        // The rows themselves do not depend on the category; the full refresh is what rebinds each
        // row and so builds new nested adapters with the new category.
        notifyDataSetChanged();
    }

    /**
     * A null timeslot hides the deal line on the next bind and makes the discount 0.
     */
    public void setTimeDiscount(DCTimeslotNewModel timeslot) {
        this.timeslot = timeslot;
        makeItems();
        notifyDataSetChanged();
    }

    public String[] getTitles() {
        // Returns a new array in row order, so index i is the title for row i.
        return titles.toArray(new String[titles.size()]);
    }

    public class DCMenusPopularViewHolder extends RecyclerView.ViewHolder {

        private CFTextView menuTypeTextView, menuCountTextView, discountTextView;
        private ImageView dealIconImageView, closeIconImageView;
        private RecyclerView recyclerView;
        private CFTextView priceDescriptionTextView;

        public DCMenusPopularViewHolder(@NonNull View itemView) {
            super(itemView);

            menuTypeTextView = (CFTextView) itemView.findViewById(R.id.menuTypeTextView);
            menuCountTextView = (CFTextView) itemView.findViewById(R.id.menuCountTextView);
            discountTextView = (CFTextView) itemView.findViewById(R.id.discountTextView);
            dealIconImageView = (ImageView) itemView.findViewById(R.id.dealIconImageView);
            closeIconImageView = (ImageView) itemView.findViewById(R.id.closeIconImageView);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerView);
            priceDescriptionTextView = (CFTextView) itemView.findViewById(R.id.priceDescriptionTextView);
        }

        /**
         * Fills the header with the section name and item count, sets up the deal views for the
         * popular and full sections, then gives the nested list a new adapter for this section.
         */
        public void bindData(DCMenusType viewType) {

            // The count is cleared first so that a recycled holder whose section has no data does
            // not keep the previous row's number.
            menuCountTextView.setText("");
            if (viewType != null) {
                switch (viewType) {
                    case popular:
                        menuTypeTextView.setText(R.string.category_popular);
                        if (popularMenus != null && !popularMenus.isEmpty()) {
                            menuCountTextView.setText(String.format("%d", popularMenus.size()));
                        }
                        break;
                    case all:
                        menuTypeTextView.setText(R.string.category_full_menu);
                        if (fullMenus != null && !fullMenus.isEmpty()) {
                            // For the full menu this is the number of map keys, not the total
                            // number of dishes across the lists.
                            menuCountTextView.setText(String.format("%d", fullMenus.size()));
                        }
                        break;
                    case event:
                        menuTypeTextView.setText(R.string.restaurant_event_menus);
                        if (eventMenus != null && !eventMenus.isEmpty()) {
                            menuCountTextView.setText(String.format("%d", eventMenus.size()));
                        }
                        break;
                }
            }

            // A new layout manager is made on every bind and is set on the nested list together
            // with its new adapter.
            DCLinearLayoutManager linearLayoutManager = new DCLinearLayoutManager(itemView.getContext());
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);

            if (viewType != DCMenusType.event) { // popular or full menus
                // Stays 0 when there is no active deal or when the discount text cannot be parsed;
                // the nested adapter always receives this value.
                Float discount = 0f;

                // A deal counts as active only when the timeslot and both of its formatted strings
                // are non-null.
                if (timeslot != null && timeslot.getFormatedTime() != null && timeslot.getFormatedDiscount() != null) {
                    // Strips everything except digits and dots, e.g. "20% off" becomes "20" and
                    // then parses to 20.0.
                    String discountPrice = timeslot.getFormatedDiscount().replaceAll("[^[\\d.]]","");
                    try {
                        discount = Float.parseFloat(discountPrice);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    // The red tint and the visible close icon mark an active deal; the close icon
                    // asks the listener to clear it.
                    dealIconImageView.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.colorRedDark), PorterDuff.Mode.SRC_ATOP);
                    closeIconImageView.setVisibility(View.VISIBLE);
                    closeIconImageView.setOnClickListener(view -> {
                        if (listener != null) {
                            listener.onDealClearClicked();
                        }
                    });

                    // Built as label + ":" + time + " - " + discount, using the formatted strings
                    // exactly as the timeslot provides them.
                    String discountText = itemView.getContext().getString(R.string.restaurant_menu_discount) + ":" + timeslot.getFormatedTime() + " - " + timeslot.getFormatedDiscount();
                    discountTextView.setText(discountText);
                    discountTextView.setVisibility(View.VISIBLE);
                } else {
                    // With no active deal, every deal view is reset, so a recycled row does not
                    // show a stale deal.
                    dealIconImageView.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.colorGrey5D), PorterDuff.Mode.SRC_ATOP);
                    closeIconImageView.setVisibility(View.GONE);
                    discountTextView.setText("");
                    discountTextView.setVisibility(View.GONE);
                }

                // The deal icon reports a click whether or not a deal is active.
                dealIconImageView.setOnClickListener(view -> {
                    if (listener != null) {
                        listener.onDealClicked();
                    }
                });

                priceDescriptionTextView.setText(vatDescription);

                // The nested adapter gets both data sets and the section type; its two callbacks
                // are forwarded to the outer listener.
                DCMenuItemAdapter adapter = new DCMenuItemAdapter(viewType, popularMenus, fullMenus, currentCategory, discount, new DCMenuItemAdapter.DCMenuItemAdapterListener() {
                    @Override
                    public void onMenuCategorySelected(String category) {
                        if (listener != null) {
                            listener.onMenuCategorySelected(category);
                        }
                    }

                    @Override
                    public void onMenuSelected(DCMenuModel object) {
                        if (listener != null) {
                            listener.onMenuSelected(object);
                        }
                    }
                });

                recyclerView.setLayoutManager(linearLayoutManager);
                recyclerView.setAdapter(adapter);
            } else { // event menu

                // Event sections show none of the deal, close, price or discount views.
                dealIconImageView.setVisibility(View.GONE);
                closeIconImageView.setVisibility(View.GONE);
                priceDescriptionTextView.setVisibility(View.GONE);
                discountTextView.setVisibility(View.GONE);

                // The nested event adapter gets the whole eventMenus list and reports one selected
                // event menu at a time.
                DCRestaurantEventMenuAdapter adapter = new DCRestaurantEventMenuAdapter(itemView.getContext(), eventMenus, eventMenu -> {
                    if (listener != null) {
                        listener.onEventMenuSelected(eventMenu);
                    }
                });

                recyclerView.setLayoutManager(linearLayoutManager);
                recyclerView.setAdapter(adapter);
            }
        }
    }

}
