/*
 * Holds the photo and title views of one menu entry. The fields are public, so the owning adapter
 * fills them directly, and the nested listener reports the selected DCMenuModel.
 */
package asia.diningcity.android.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.model.DCMenuModel;

public class DCMenuContentViewHolder extends RecyclerView.ViewHolder {

    //============================================================================================
    // region Layout References
    //============================================================================================

    public ImageView menuPhotoImageView;
    public CFTextView menuTitleTextView;

    // endregion

    //============================================================================================
    // region Constructor
    //============================================================================================

    public DCMenuContentViewHolder(@NonNull View itemView) {
        super(itemView);
        // Both ids must exist in the inflated layout, or the adapter meets a null field when it
        // fills the row.
        menuPhotoImageView = itemView.findViewById(R.id.menuPhotoImageView);
        menuTitleTextView = itemView.findViewById(R.id.menuTitleTextView);
    }

    // endregion

    //============================================================================================
    // region Listener Class
    //============================================================================================

    public interface DCMenuContentListener {
        /**
         * Receives the whole menu model of the tapped entry rather than its position.
         */
        void onMenuContentSelected(DCMenuModel menuModel);
    }

    // endregion
}
