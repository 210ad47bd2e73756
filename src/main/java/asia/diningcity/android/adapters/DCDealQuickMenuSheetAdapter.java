/*
 * Flattens deal menu lists into one mixed list of category headers and menu entries and shows it
 * in a RecyclerView with two row layouts. The constructor builds that list once. getItemViewType
 * decides each row's kind by checking whether the entry is a category model, and
 * onCreateViewHolder and onBindViewHolder pick and cast the matching holder. Category rows show a
 * name and description. Menu rows show a name, a description, a price line with an optional
 * struck-through second price, and a separator before the next category. Text that is null or
 * blank is hidden rather than shown empty.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.model.DCDealMenuListModel;
import asia.diningcity.android.model.DCMenuModel;

import java.util.ArrayList;
import java.util.List;

public class DCDealQuickMenuSheetAdapter extends RecyclerView.Adapter {


    /**
     * View type codes returned by getItemViewType; any entry that is not a category counts as a
     * menu.
     */
    final int QUICK_MENU_ITEM_TYPE_CATEGORY = 1;
    final int QUICK_MENU_ITEM_TYPE_MENU = 2;

    Context context;
    LayoutInflater inflater;
    List<DCDealMenuListModel> menuLists;
    /**
     * Rows in display order: each category followed by its non-null menus, so the list holds both
     * DCMenuCategoryModel and DCMenuModel objects.
     */
    List<Object> categoryMenus;

    public DCDealQuickMenuSheetAdapter(Context context, List<DCDealMenuListModel> menuLists) {
        this.context = context;
        this.menuLists = menuLists;
        inflater = LayoutInflater.from(context);

        categoryMenus = new ArrayList<>();
        // Example: lists [cat1: A, B] and [cat2: C] become [cat1, A, B, cat2, C]. A list that is
        // null, has no category or has a null menu list adds nothing. A list with an empty menu
        // list still adds its category header on its own.
        for (int i = 0; i < menuLists.size(); i++) {
            DCDealMenuListModel model = menuLists.get(i);
            if (model != null && model.getMenuCategory() != null && model.getMenus()!=null) {
                DCDealMenuListModel.DCMenuCategoryModel menuCategoryModel = model.getMenuCategory();
                // The list's optional description is copied onto the category model itself, so the
                // header binding can read both texts from one object; this changes that model for
                // anyone else holding it.
                menuCategoryModel.setDescription(model.getOptionalDesc());
                categoryMenus.add(menuCategoryModel);
                List<DCMenuModel> tmpMenuList = model.getMenus();
                //for i th menu of category
                for(int k =0 ; k <tmpMenuList.size();k++){
                    //if menu is valid
                    if(tmpMenuList.get(k)!=null){
                        categoryMenus.add(tmpMenuList.get(k));
                    }
                }
            }
        }

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == QUICK_MENU_ITEM_TYPE_CATEGORY) {
            return new DCDealQuickMenuSheetCategoryViewHolder(
                    inflater.inflate(R.layout.item_deal_quick_menu_sheet_category, parent, false));

        } else {
            return new DCDealQuickMenuSheetMenuViewHolder(
                    inflater.inflate(R.layout.item_deal_quick_menu_sheet, parent, false));
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {


        if (getItemViewType(position) == QUICK_MENU_ITEM_TYPE_CATEGORY) {
//            handle bindView for category
            DCDealQuickMenuSheetCategoryViewHolder holder1 = (DCDealQuickMenuSheetCategoryViewHolder) holder;

            // The cast holds because getItemViewType returns the category type only for a
            // DCMenuCategoryModel.
            DCDealMenuListModel.DCMenuCategoryModel menuCategoryModel = (DCDealMenuListModel.DCMenuCategoryModel) categoryMenus.get(position);

            // bind category name to categoryNameTextView
            if (menuCategoryModel.getName() != null && !menuCategoryModel.getName().trim().isEmpty()) {
                holder1.categoryNameTextView.setText(menuCategoryModel.getName());
                holder1.categoryNameTextView.setVisibility(View.VISIBLE);
            } else {
                holder1.categoryNameTextView.setVisibility(View.GONE);
            }

            // bind category description to categoryDescriptionTextView
            if (menuCategoryModel.getDescription() != null && !menuCategoryModel.getDescription().trim().isEmpty()) {
                // Each branch sets visibility both ways, because recycled holders keep the state
                // of the row they showed before.
                holder1.categoryDescriptionTextView.setText(menuCategoryModel.getDescription().trim());
                holder1.categoryDescriptionTextView.setVisibility(View.VISIBLE);
            } else {
                holder1.categoryDescriptionTextView.setVisibility(View.GONE);
            }
        } else {
//            handle bindView for menu

            DCDealQuickMenuSheetMenuViewHolder holder1 = (DCDealQuickMenuSheetMenuViewHolder) holder;
            DCMenuModel menuModel = (DCMenuModel) categoryMenus.get(position);

            if(menuModel.getDesc()!=null && !menuModel.getDesc().trim().isEmpty()){
                // bind menu desc to menuDescriptionTextView
                holder1.menuDescriptionTextView.setText(menuModel.getDesc().trim());
                holder1.menuDescriptionTextView.setVisibility(View.VISIBLE);
            }else{
                holder1.menuDescriptionTextView.setVisibility(View.GONE);
            }

            if(menuModel.getName()!=null && !menuModel.getName().trim().isEmpty()){
                // bind menu name to menuNameTextView
                holder1.menuNameTextView.setText(menuModel.getName().trim());
                holder1.menuNameTextView.setVisibility(View.VISIBLE);
            }else{
                // A blank name hides the description as well, even if the block above has just
                // made it visible.
                holder1.menuNameTextView.setVisibility(View.GONE);
                holder1.menuDescriptionTextView.setVisibility(View.GONE);
            }

            if (menuModel.getPriceDescs() != null && !menuModel.getPriceDescs().isEmpty()) {
                // bind menu price to menuPriceTextView
                SpannableStringBuilder sb = new SpannableStringBuilder(menuModel.getPriceDescs().get(0));
                // After a first string of length n, the space goes at index n and the second price
                // starts at n+1, which is where the strikethrough begins. Example: "100" plus "
                // 150" gives a span from 4 to 7 covering "150".
                int currentIndex = sb.length()+1;
                // Only the first two price strings are shown; any further entries are not.
                if (menuModel.getPriceDescs().size() > 1) {
                    sb.append(" ");
                    sb.append(menuModel.getPriceDescs().get(1));
                    sb.setSpan(new StrikethroughSpan(),
                            currentIndex, sb.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }

                holder1.menuPriceTextView.setText(sb);
                holder1.menuPriceTextView.setVisibility(View.VISIBLE);
            }else{
                holder1.menuPriceTextView.setVisibility(View.GONE);
            }

            // handle showing separator
            if (position + 1 < categoryMenus.size()) {
                if(categoryMenus.get(position + 1) instanceof DCDealMenuListModel.DCMenuCategoryModel){
                    holder1.separatorView.setVisibility(View.VISIBLE);
                }else{
                    holder1.separatorView.setVisibility(View.GONE);
                }
            }else{
                holder1.separatorView.setVisibility(View.GONE);
            }


        }


    }



    @Override
    public int getItemCount() {
        return categoryMenus.size();
    }

    public class DCDealQuickMenuSheetCategoryViewHolder extends RecyclerView.ViewHolder {
        // reference to category name text view and category description text view
        TextView categoryNameTextView;
        TextView categoryDescriptionTextView;

        public DCDealQuickMenuSheetCategoryViewHolder(View itemView) {
            super(itemView);

            categoryNameTextView = itemView.findViewById(R.id.categoryNameTextView);

            categoryDescriptionTextView = itemView.findViewById(R.id.categoryDescriptionTextView);
            // The description background is cast to GradientDrawable and tinted once per holder
            // here, not on each bind.
            GradientDrawable drawable = (GradientDrawable) categoryDescriptionTextView.getBackground();
            drawable.setColorFilter(ContextCompat.getColor(context, R.color.colorBlack335D), PorterDuff.Mode.SRC_ATOP);

        }


    }

    public class DCDealQuickMenuSheetMenuViewHolder extends RecyclerView.ViewHolder {
        // reference to menu name, price and description text views and separator view
        TextView menuNameTextView;
        TextView menuPriceTextView;
        TextView menuDescriptionTextView;
        View separatorView;

        public DCDealQuickMenuSheetMenuViewHolder(View itemView) {
            super(itemView);

            menuNameTextView = itemView.findViewById(R.id.menuNameTextView);
            menuPriceTextView = itemView.findViewById(R.id.menuPriceTextView);
            menuDescriptionTextView = itemView.findViewById(R.id.menuDescriptionTextView);
            separatorView = itemView.findViewById(R.id.separatorView);
        }


    }

    @Override
    public int getItemViewType(int position) {
        super.getItemViewType(position);
        //here we want to check whether this is a category or a menu item
        return categoryMenus.get(position) instanceof DCDealMenuListModel.DCMenuCategoryModel ?
                QUICK_MENU_ITEM_TYPE_CATEGORY : QUICK_MENU_ITEM_TYPE_MENU;
    }
}
