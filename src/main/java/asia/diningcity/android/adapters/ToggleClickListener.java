package asia.diningcity.android.adapters;

import android.view.View;
import android.widget.ImageView;

/**
 * Expands or collapses a restaurant's tag list beyond its first two tags.
 */
class ToggleClickListener implements View.OnClickListener {

    public final RestaurantViewHolder holder;

    public ToggleClickListener(RestaurantViewHolder h) {
        holder = h;
    }

    @Override
    public final void onClick(View v) {
        //if not expanded yet, show all other tags behind the first two, else hide them
        for (int i = 2; i < holder.tagsLayout.getChildCount(); i++) {
            View child = holder.tagsLayout.getChildAt(i);
            child.setVisibility(v.getTag() == null ? View.VISIBLE : View.GONE);

            ImageView img = child.findViewWithTag(holder.tag+holder.getLayoutPosition());
            if (img != null) {
                //show un-collapsed item again
                child.setVisibility(View.VISIBLE);
                img.setRotation(v.getTag() == null ? 180 : 0);
            }
        }

        //set view tag to track if it is already expanded
        if (v.getTag() == null) v.setTag(holder.tag+"_layout"+ holder.getLayoutPosition());
        else v.setTag(null);
    }
}
