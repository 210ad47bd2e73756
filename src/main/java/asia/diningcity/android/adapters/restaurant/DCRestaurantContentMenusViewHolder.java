/*
 * Binds the menus section of the restaurant content page: a horizontal strip of menu photos under
 * a title, plus a full-menu entry. The strip's adapter and layout manager are created on the first
 * bind that has photos and are then reused. Later binds swap in the new photo list and redraw the
 * strip.
 */
package asia.diningcity.android.adapters.restaurant;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.callbacks.DCRestaurantContentMenusListener;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.model.DCPhotoModel;
import asia.diningcity.android.utilities.DCLinearLayoutManager;

import java.util.List;

public class DCRestaurantContentMenusViewHolder extends RecyclerView.ViewHolder {

    CFTextView popularMenuTitleTextView;
    RecyclerView menusRecyclerView;
    LinearLayout fullMenuLayout;

    DCRestaurantContentMenusPhotoAdapter adapter;

    public DCRestaurantContentMenusViewHolder(View itemView) {
        super(itemView);

        popularMenuTitleTextView = (CFTextView) itemView.findViewById(R.id.popularMenuTitleTextView);
        menusRecyclerView = (RecyclerView) itemView.findViewById(R.id.menusRecyclerView);
        fullMenuLayout = (LinearLayout) itemView.findViewById(R.id.fullMenuLayout);
    }

    /**
     * Null or empty photos hide the title and the strip but leave the full-menu entry active.
     */
    public void bindData(Context context, List<DCPhotoModel> photos, DCRestaurantContentMenusListener listener) {
        if (photos == null || photos.isEmpty()) {
            popularMenuTitleTextView.setVisibility(View.GONE);
            menusRecyclerView.setVisibility(View.GONE);
        } else {
            popularMenuTitleTextView.setVisibility(View.VISIBLE);
            menusRecyclerView.setVisibility(View.VISIBLE);

            if (adapter == null) {
                // The context and listener given on this first call stay with the photo adapter;
                // later binds pass only the new list, so a different listener on a later call
                // reaches only the full-menu click.
                adapter = new DCRestaurantContentMenusPhotoAdapter(context, photos, listener);
                DCLinearLayoutManager manager = new DCLinearLayoutManager(context);
                manager.setOrientation(RecyclerView.HORIZONTAL);
                menusRecyclerView.setLayoutManager(manager);
                menusRecyclerView.setAdapter(adapter);
            } else {
                adapter.setItems(photos);
                // setItems only replaces the list, so this full redraw is what makes the strip
                // show the new photos.
                adapter.notifyDataSetChanged();
            }
        }

        fullMenuLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRestaurantContentsMenusFullMenuClicked();
                }
            }
        });
    }
}
