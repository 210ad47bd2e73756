/*
 * Holds a load-more row that has no fields and no bind step; DCGalleryAdapter asks for more when
 * it binds this row. The nested listener is passed into DCGalleryPhotoAdapter, which hands it to
 * every page fragment it creates.
 */
package asia.diningcity.android.adapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class DCLoadMoreViewHolder extends RecyclerView.ViewHolder {

    //============================================================================================
    // region Constructor
    //============================================================================================

    public DCLoadMoreViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    // endregion

    //============================================================================================
    // region Listener Interface
    //============================================================================================

    public interface DCLoadMoreListener {
        /**
         * Asks the owner for the next page of items.
         */
        void onLoadMore();
    }

    // endregion
}
