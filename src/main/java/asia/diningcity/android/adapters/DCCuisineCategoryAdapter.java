/*
 * Shows either a list of cuisine categories or the cuisines of one category, depending on which
 * constructor built it. The mode it sets then steers holder creation, binding and the item count,
 * and both modes inflate the same row layout. Category rows mark highlighted categories with a
 * background and selected ones with red text. Cuisine rows show red text and a check mark when
 * selected. Taps go to DCCuisineCategoryListener, and the two setters replace data without
 * notifying the RecyclerView.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.model.DCCuisineCategoryModel;
import asia.diningcity.android.model.DCCuisineModel;

import java.util.List;

public class DCCuisineCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //region Enum

    enum DCCuisineCategoryAdapterType {
        category,
        cuisine
    }

    //endregion

    //region Variables

    Context context;
    LayoutInflater inflater;
    List<DCCuisineCategoryModel> categories;
    DCCuisineCategoryModel category;
    DCCuisineCategoryListener listener;
    /**
     * Fixed by the constructor and never changed afterwards, so one instance always shows the same
     * kind of row.
     */
    DCCuisineCategoryAdapterType adapterType;

    //endregion


    public DCCuisineCategoryAdapter(Context context, List<DCCuisineCategoryModel> categories, DCCuisineCategoryListener listener) {

        this.context = context;
        this.categories = categories;
        this.listener = listener;
        // The list constructor uses category mode and leaves the single category null.
        this.adapterType = DCCuisineCategoryAdapterType.category;

        inflater = LayoutInflater.from(context);

    }

    public DCCuisineCategoryAdapter(Context context, DCCuisineCategoryModel category, DCCuisineCategoryListener listener) {

        this.context = context;
        this.category = category;
        this.listener = listener;
        // The single-category constructor uses cuisine mode and leaves the category list null.
        this.adapterType = DCCuisineCategoryAdapterType.cuisine;

        inflater = LayoutInflater.from(context);

    }

    //region Override Methods

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Both holders use the same layout; the cuisine holder also looks up the check image.
        if (adapterType == DCCuisineCategoryAdapterType.category) {
            return new DCCuisineCategoryViewHolder(inflater.inflate(R.layout.item_cusine_category, parent, false));
        } else {
            return new DCCuisineViewHolder(inflater.inflate(R.layout.item_cusine_category, parent, false));
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (adapterType == DCCuisineCategoryAdapterType.category) {

            DCCuisineCategoryViewHolder categoryHolder = (DCCuisineCategoryViewHolder) holder;

            final DCCuisineCategoryModel category = categories.get(position);

            // A null name is shown as empty text so a recycled row does not keep the previous
            // category's name.
            if (category.getName() != null) {
                categoryHolder.nameTextView.setText(category.getName());
            } else {
                categoryHolder.nameTextView.setText("");
            }

            // The background shows highlighting and the text colour shows selection, so a row can
            // show both at once.
            if (category.isHighlighted()) {
                categoryHolder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorGreyF4DarkGrey));
            } else {
                categoryHolder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorBackground));
            }

            if (category.getSelected()) {
                categoryHolder.nameTextView.setTextColor(ContextCompat.getColor(context, R.color.colorRedDark));
            } else {
                categoryHolder.nameTextView.setTextColor(ContextCompat.getColor(context, R.color.colorTitle));
            }

            categoryHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is called without a null check, so one must be passed in before
                    // rows can be tapped.
                    listener.onCuisineCategoryClicked(category);
                }
            });

        } else {

            DCCuisineViewHolder cuisineHolder = (DCCuisineViewHolder) holder;

            // Each element of the category's cuisine list is cast to DCCuisineModel, so that list
            // must hold only cuisines.
            final DCCuisineModel cuisine = (DCCuisineModel) category.getCuisines().get(position);

            if (cuisine.getName() != null) {
                cuisineHolder.nameTextView.setText(cuisine.getName());
            } else {
                cuisineHolder.nameTextView.setText("");
            }

            // Selection drives both the text colour and the check mark, and both are reset when
            // not selected.
            if (cuisine.getSelected()) {
                cuisineHolder.nameTextView.setTextColor(ContextCompat.getColor(context, R.color.colorRedDark));
                cuisineHolder.checkImageView.setVisibility(View.VISIBLE);
            } else {
                cuisineHolder.nameTextView.setTextColor(ContextCompat.getColor(context, R.color.colorTitle));
                cuisineHolder.checkImageView.setVisibility(View.GONE);
            }

            cuisineHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onCuisineClicked(category, cuisine);
                }
            });

        }

    }

    @Override
    public int getItemCount() {

        if (adapterType == DCCuisineCategoryAdapterType.category) {
            return categories != null ? categories.size() : 0;
        } else {
            // Zero when no category is set or it has no cuisine list, so nothing is bound until
            // setCuisines supplies one.
            return category != null && category.getCuisines() != null ? category.getCuisines().size() : 0;
        }

    }

    //endregion

    //region Custom Methods

    public void setCuisineCategories(List<DCCuisineCategoryModel> categories) {

        // This only changes what shows in category mode, because getItemCount reads the list only
        // in that mode; the caller must notify afterwards.
        this.categories = categories;

    }

    public void setCuisines(DCCuisineCategoryModel category) {

        // This only changes what shows in cuisine mode; the caller must notify afterwards.
        this.category = category;

    }

    //endregion

    //region Interfaces

    public interface DCCuisineCategoryListener {

        /**
         * Called with the tapped category in category mode.
         */
        void onCuisineCategoryClicked(DCCuisineCategoryModel category);
        /**
         * Called in cuisine mode with the current parent category and the tapped cuisine.
         */
        void onCuisineClicked(DCCuisineCategoryModel category, DCCuisineModel cuisine);

    }

    //endregion

    //region View Holder

    public class DCCuisineCategoryViewHolder extends RecyclerView.ViewHolder {

        TextView nameTextView;

        /**
         * The category row binds only the name.
         */
        public DCCuisineCategoryViewHolder(View itemView) {
            super(itemView);

            nameTextView = itemView.findViewById(R.id.nameTextView);

        }

    }

    public class DCCuisineViewHolder extends RecyclerView.ViewHolder {

        TextView nameTextView;
        ImageView checkImageView;


        /**
         * The cuisine row also holds the check image that marks selection.
         */
        public DCCuisineViewHolder(View itemView) {
            super(itemView);

            nameTextView = itemView.findViewById(R.id.nameTextView);
            checkImageView = itemView.findViewById(R.id.checkImageView);

        }

    }

    //endregion
}
