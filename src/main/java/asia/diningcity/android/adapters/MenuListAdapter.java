/*
 * Shows a mixed list of menu categories and menu items, with category rows acting as headers above
 * the items that follow them. getItemViewType sorts each entry into one of two row kinds,
 * onCreateViewHolder inflates and wires the matching layout, and onBindViewHolder fills names,
 * descriptions, prices and dividers. There is no constructor: items, context and inflater are
 * public fields that must be set before the RecyclerView asks for rows. items is a raw list, so
 * any entry that is not a category must be a DCMenuModel, or the cast in binding throws
 * ClassCastException.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import asia.diningcity.android.R;
import asia.diningcity.android.model.DCDealMenuListModel;
import asia.diningcity.android.model.DCMenuModel;

import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;

public class MenuListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList items;
    public Context context;
    public LayoutInflater inflater;

    /**
     * Type 1 marks a category header and type 2 everything else. The casts in onBindViewHolder and
     * the layout chosen in onCreateViewHolder both depend on this mapping.
     */
    @Override
    public final int getItemViewType(int position) {
        if (items.get(position) instanceof DCDealMenuListModel.DCMenuCategoryModel) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder2, final int position) {
        // Binding reuses getItemViewType, so the branch taken always matches the holder class
        // created for that type.
        if (getItemViewType(position) == 1) {
            CategoryViewHolder holder = (CategoryViewHolder) holder2;
            DCDealMenuListModel.DCMenuCategoryModel categoryModel = (DCDealMenuListModel.DCMenuCategoryModel) items.get(position);
            // A null or whitespace-only name hides the title. A shown name is set as given, while
            // the description below is trimmed before display.
            if (categoryModel.getName() == null || categoryModel.getName().trim().isEmpty()) {
                holder.titleView.setVisibility(View.GONE);
            } else {
                holder.titleView.setText(categoryModel.getName());
                holder.titleView.setVisibility(View.VISIBLE);
            }

            if (categoryModel.getDescription() == null || categoryModel.getDescription().trim().isEmpty()) {
                holder.descriptionView.setVisibility(View.GONE);
            } else {
                holder.descriptionView.setText(categoryModel.getDescription().trim());
                holder.descriptionView.setVisibility(View.VISIBLE);
            }

        } else {
            MenuItemViewHolder holder = (MenuItemViewHolder) holder2;
            DCMenuModel menuModel = (DCMenuModel) items.get(position);
            // Order matters. The name check below runs after this one and hides the description
            // too when the name is blank, so an item with only a description shows neither.
            if (menuModel.getDesc() == null || menuModel.getDesc().trim().isEmpty()) {
                holder.descView.setVisibility(View.GONE);
            } else {
                holder.descView.setText(menuModel.getDesc().trim());
                holder.descView.setVisibility(View.VISIBLE);
            }

            if (menuModel.getName() == null || menuModel.getName().trim().isEmpty()) {
                holder.nameView.setVisibility(View.GONE);
                holder.descView.setVisibility(View.GONE);
            } else {
                holder.nameView.setText(menuModel.getName().trim());
                holder.nameView.setVisibility(View.VISIBLE);
            }

            if (menuModel.getPriceDescs() == null || menuModel.getPriceDescs().isEmpty()) {
                holder.priceView.setVisibility(View.GONE);
            } else {
                // The first price text is shown plain. A second one, if present, follows after a
                // space and is struck through; entries beyond the second are ignored. Each entry
                // must be a CharSequence for the cast.
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder((CharSequence) menuModel.getPriceDescs().get(0));
                // start is taken before the append and skips the space. Example: ["88", "120"]
                // gives length 2 and start 3; the text becomes "88 120" and the strike covers
                // indices 3 to 6, which is just "120".
                int start = spannableStringBuilder.length() + 1;
                if (menuModel.getPriceDescs().size() > 1) {
                    spannableStringBuilder.append(" ");
                    spannableStringBuilder.append((CharSequence) menuModel.getPriceDescs().get(1));
                    spannableStringBuilder.setSpan(new StrikethroughSpan(), start, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                holder.priceView.setText(spannableStringBuilder);
                holder.priceView.setVisibility(View.VISIBLE);
            }

            // A divider is drawn only when the next entry is a category, closing each group before
            // a new header. Example: for [cat, item, item, cat, item], only index 2 gets one, and
            // the last item never does.
            if (position + 1 < items.size()) {
                if (items.get(position + 1) instanceof DCDealMenuListModel.DCMenuCategoryModel) {
                    holder.dividerView.setVisibility(View.VISIBLE);
                } else {
                    holder.dividerView.setVisibility(View.GONE);
                }
            } else {
                holder.dividerView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            CategoryViewHolder holder = new CategoryViewHolder(inflater.inflate(R.layout.custom_cell_category_item, parent, false));
            holder.titleView = (TextView) holder.itemView.findViewById(R.id.category_title);
            // The description background, tinted right after this lookup, must be a
            // GradientDrawable. Its colorPrimary tint is applied once per holder, at creation, not
            // on each bind.
            holder.descriptionView = (TextView) holder.itemView.findViewById(R.id.category_description);
            ((GradientDrawable) holder.descriptionView.getBackground()).setColorFilter(context.getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
            return holder;
        } else {
            MenuItemViewHolder holder = new MenuItemViewHolder(inflater.inflate(R.layout.custom_cell_menu_item, parent, false));
            holder.nameView = (TextView) holder.itemView.findViewById(R.id.menu_name);
            holder.priceView = (TextView) holder.itemView.findViewById(R.id.menu_price);
            holder.descView = (TextView) holder.itemView.findViewById(R.id.menu_desc);
            holder.dividerView = holder.itemView.findViewById(R.id.view_divider);
            return holder;
        }
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView descriptionView;

        public CategoryViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Fields are filled in onCreateViewHolder; the constructor only passes the view up.
     */
    public class MenuItemViewHolder extends RecyclerView.ViewHolder {

        public View dividerView;
        public TextView nameView, descView, priceView;

        public MenuItemViewHolder(View itemView) {
            super(itemView);
        }
    }

}
