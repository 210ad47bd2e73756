/*
 * Holds the views and photo adapter of a photo section. The constructor only passes the item view
 * on, so every field stays null until other code assigns it.
 */
package asia.diningcity.android.adapters.restaurant;

import recyclerview.BaseViewHolder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.customs.CFTextView;

public class PhotoSectionViewHolder extends BaseViewHolder {

    public RecyclerView photoList;
    public LinearLayout photoContainer;
    public CFTextView title;
    public PhotoAdapter adapter;

    public PhotoSectionViewHolder(View itemView) {
        super(itemView);
    }
}
