/*
 * Holds an item view with no bound data and adds nothing beyond RecyclerView.ViewHolder itself.
 */
package asia.diningcity.android.ui.browse.list;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class PlaceholderViewHolder extends RecyclerView.ViewHolder {

    public PlaceholderViewHolder(@NonNull View itemView) {
        super(itemView);
    }

}
