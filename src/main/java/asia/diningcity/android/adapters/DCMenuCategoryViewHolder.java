/*
 * Holds the text and icon views of one menu category row. It sets no data itself, so the owning
 * adapter fills both views. The nested listener reports the chosen category as a String.
 */
package asia.diningcity.android.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;

public class DCMenuCategoryViewHolder extends RecyclerView.ViewHolder {

    //============================================================================================
    // region Layout References
    //============================================================================================

    CFTextView categoryNameTextView;
    ImageView categoryIconImageView;

    // endregion

    //============================================================================================
    // region Constructor
    //============================================================================================

    public DCMenuCategoryViewHolder(@NonNull View itemView) {
        super(itemView);
        // The layout must contain both ids; if one is missing, its field stays null and the
        // failure only shows when the adapter uses it.
        categoryNameTextView = itemView.findViewById(R.id.categoryNameTextView);
        categoryIconImageView = itemView.findViewById(R.id.categoryIconImageView);
    }

    // endregion

    //============================================================================================
    // region Listener Class
    //============================================================================================

    public interface DCMenuCategoryListener {
        /**
         * The category is passed as its String value, not as a model object.
         */
        void onMenuCategorySelected(String category);
    }

    // endregion
}
