/*
 * Shows one of two lists in the cuisine picker dialog, chosen by which constructor is used: the
 * top-level cuisine categories, or the cuisines inside a single category. The final mode field is
 * fixed at construction, and getItemCount, onCreateViewHolder and onBindViewHolder each branch on
 * it, so the holder type and the data list always match. Rows are colored from the models'
 * highlighted and selected flags. Taps go to CuisineClickListener or CuisineItemClickListener,
 * which receive this adapter and the row's model.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import asia.diningcity.android.R;
import asia.diningcity.android.fragments.shared.DCCuisinesDialogFragment;
import asia.diningcity.android.model.DCCuisineCategoryModel;
import asia.diningcity.android.model.DCCuisineModel;

import recyclerview.BaseViewHolder;
import recyclerview.RecyclerAdapterBase;

import java.util.ArrayList;

public class CuisineAdapter extends RecyclerAdapterBase {

    public final Context context;
    public final LayoutInflater inflater;
    public final DCCuisinesDialogFragment dialogFragment;
    /**
     * Set once per instance, so one adapter never switches between categories and cuisines; a
     * different view needs a new adapter.
     */
    public final Mode mode;
    /**
     * Used only in category mode; the cuisine-mode constructor leaves it null.
     */
    public ArrayList categories;
    /**
     * Used only in cuisine mode; its getCuisines list supplies the rows.
     */
    public DCCuisineCategoryModel category;

    public CuisineAdapter(Context context, ArrayList categories, DCCuisinesDialogFragment dialogFragment) {
        this.context = context;
        this.categories = categories;
        this.dialogFragment = dialogFragment;
        mode = Mode.category;
        inflater = LayoutInflater.from(context);
    }

    public CuisineAdapter(Context context, DCCuisineCategoryModel category, DCCuisinesDialogFragment dialogFragment) {
        this.context = context;
        this.category = category;
        this.dialogFragment = dialogFragment;
        mode = Mode.cuisine;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // Both branches return 0 when their source is null, so an adapter built with null data
        // shows an empty list instead of throwing.
        if (this.mode == Mode.category) {
            return this.categories != null ? this.categories.size() : 0;
        }
        else {
            // Counts the cuisines of the one stored category; a null category or a null cuisine
            // list both give 0.
            return !(this.category == null || this.category.getCuisines() == null) ? this.category.getCuisines().size() : 0;
        }

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {

        if (this.mode == Mode.category) {
            CategoryViewHolder categoryHolder = (CategoryViewHolder) holder;
            DCCuisineCategoryModel categoryModel = (DCCuisineCategoryModel) this.categories.get(position);

            // A null name becomes an empty string, so a recycled row never shows the previous
            // category's name.
            if (categoryModel.getName() != null) {
                categoryHolder.titleView.setText(categoryModel.getName());
            }
            else {
                categoryHolder.titleView.setText("");
            }

            // Background and text color are set independently: highlighted picks the background,
            // selected picks the text color, so a row can show either, both or neither.
            if (categoryModel.isHighlighted()) {

                categoryHolder.itemView.setBackgroundColor(this.context.getColor(R.color.colorPrimary));
            }
            else {

                categoryHolder.itemView.setBackgroundColor(this.context.getColor(R.color.grey_10));
            }

            if (categoryModel.getSelected()) {

                categoryHolder.titleView.setTextColor(this.context.getColor(R.color.orange));
            }
            else {

                categoryHolder.titleView.setTextColor(this.context.getColor(R.color.grey_600));
            }

            // A new listener is attached on every bind, so the click always refers to the model
            // now in this row and not to an earlier one.
            CuisineClickListener clickListener = new CuisineClickListener(this, categoryModel);
            categoryHolder.itemView.setOnClickListener(clickListener);

        }
        else {
            CuisineViewHolder cuisineHolder = (CuisineViewHolder) holder;
            DCCuisineModel cuisineModel = (DCCuisineModel) this.category.getCuisines().get(position);

            if (cuisineModel.getName() != null) {
                cuisineHolder.titleView.setText(cuisineModel.getName());
            }
            else {
                cuisineHolder.titleView.setText("");
            }

            // Selection drives both the orange text and the check icon; both are reset in the else
            // branch, so recycled rows lose an earlier selection mark.
            if (cuisineModel.getSelected()) {

                cuisineHolder.titleView.setTextColor(this.context.getColor(R.color.orange));
                cuisineHolder.checkView.setVisibility(View.VISIBLE);
            }
            else {

                cuisineHolder.titleView.setTextColor(this.context.getColor(R.color.grey_600));
                cuisineHolder.checkView.setVisibility(View.GONE);
            }

            CuisineItemClickListener clickListener = new CuisineItemClickListener(this, cuisineModel);
            cuisineHolder.itemView.setOnClickListener(clickListener);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Both modes inflate the same layout, but only the cuisine holder looks up the check
        // image.
        if (this.mode == Mode.category) {
            View view = this.inflater.inflate(R.layout.replace_text_only_layout, parent, false);
            CategoryViewHolder holder = new CategoryViewHolder(view);
            holder.titleView = (TextView) view.findViewById(R.id.replace_text_only_layout_title);
            return holder;
        }
        else {

            View view = this.inflater.inflate(R.layout.replace_text_only_layout, parent, false);
            CuisineViewHolder holder = new CuisineViewHolder(view);
            holder.titleView = (TextView) view.findViewById(R.id.replace_text_only_layout_title);
            holder.checkView = (ImageView) view.findViewById(R.id.replace_text_only_layout_check);
            return holder;
        }
    }

    public enum Mode {
        category,
        cuisine,
    }

    public interface Callback {
    }

    /**
     * Category rows hold only a title; the layout's check view is never looked up here.
     */
    public class CategoryViewHolder extends BaseViewHolder {

        public TextView titleView;

        public CategoryViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Cuisine rows hold the title and the check mark that shows selection.
     */
    public class CuisineViewHolder extends BaseViewHolder {

        public TextView titleView;
        public ImageView checkView;

        public CuisineViewHolder(View itemView) {
            super(itemView);
        }
    }
}
