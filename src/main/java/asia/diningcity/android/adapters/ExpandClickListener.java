/*
 * Toggles extra tag chips in a restaurant row. Child 2 of the holder's tags layout is the expand
 * toggle, children from index 3 on are the extras, and the last child collapses them. State lives
 * on the toggle view's own tag, with null meaning collapsed, so no field here tracks it. Tapping a
 * toggle that is already marked clears the mark and reports the restaurant to the owner's primary
 * sheet instead of expanding.
 */
package asia.diningcity.android.adapters;

import android.view.View;
import android.widget.ImageView;

import asia.diningcity.android.model.DCRestaurantV2Model;

class ExpandClickListener implements View.OnClickListener {

    public final BrowseRestaurantAdapter owner;
    public final BrowseRestaurantAdapter.RestaurantViewHolder holder;
    public final int position;
    public final DCRestaurantV2Model restaurant;

    public ExpandClickListener(BrowseRestaurantAdapter owner, BrowseRestaurantAdapter.RestaurantViewHolder holder,
            final int position, final DCRestaurantV2Model restaurant) {
        this.owner = owner;
        this.holder = holder;
        this.position = position;
        this.restaurant = restaurant;

    }

    @Override
    public final void onClick(View view) {

        // Both indices point at the toggle. It sits at index 2, after two children this listener
        // never hides, and the extras start right after it.
        int expandPos = 2;
        int expandTagPos = 2;

        boolean isExpanded = false;

        // At least four children are needed, so that one extra exists. With three or fewer,
        // nothing is toggled and the loop below does not run either.
        if (holder.tagsLayout.getChildCount() > expandPos + 1) {
            View expandView = holder.tagsLayout.getChildAt(expandTagPos);
            if (view == expandView) {
                if (expandView.getTag() == null) {//expand
                    expandView.setTag(owner.tag + position + "_" + expandTagPos + "expanded");
                    // The icon inside the toggle is found by owner.tag + position + "_2", so it
                    // must carry exactly that tag. It is hidden while the row is expanded.
                    ImageView imageView = expandView.findViewWithTag(owner.tag + position + "_" + expandTagPos);
                    imageView.setVisibility(View.GONE);
                    isExpanded = true;
                } else {//collapse
                    expandView.setTag(null);
                    if (owner.primarySheet != null) {
                        owner.primarySheet.onRestaurantSelected(restaurant);
                    }
                }
            }

            // tapping the last child collapses the tags again
            View backView = holder.tagsLayout.getChildAt(holder.tagsLayout.getChildCount() - 1);
            if (view == backView) {
                // Restores the toggle's icon and clears its mark, so the next tap on the toggle
                // expands again.
                ImageView imageView = expandView.findViewWithTag(owner.tag + position + "_" + expandTagPos);
                imageView.setVisibility(View.VISIBLE);
                expandView.setTag(null);
            }
        }

        // Every click reaches here. Only an expanding toggle tap shows the extras; any other click
        // on this listener hides them. Example: with six children, tapping an unmarked toggle
        // shows indices 3 to 5, and tapping the last child hides 3 to 5 again.
        for (int i = expandPos + 1; i < holder.tagsLayout.getChildCount(); i++) {
            View wrapper = holder.tagsLayout.getChildAt(i);

            if (isExpanded) {
                wrapper.setVisibility(View.VISIBLE);
            } else {
                wrapper.setVisibility(View.GONE);
            }
        }
    }
}
