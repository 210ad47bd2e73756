/*
 * Click handler shared by a restaurant row's tag chips. The chip at index 2 is a toggle that
 * reveals the chips from index 3 on and hides its own icon, the last chip collapses them again,
 * and any other click hides them. The expanded state lives only in the toggle chip's view tag.
 */
package asia.diningcity.android.adapters;

import android.view.View;
import android.widget.ImageView;

import asia.diningcity.android.model.DCRestaurantModel;

/**
 * Helper class to expand or contract tags in a given RestaurantViewHolder.
 */
class ExpandClickListener2 implements View.OnClickListener {
    public final BrowseRestaurantAdapter adapter;
    public final DCRestaurantModel restaurant;
    public final int position;
    public final BrowseRestaurantAdapter.RestaurantViewHolder holder;

    public ExpandClickListener2(BrowseRestaurantAdapter adapter, BrowseRestaurantAdapter.RestaurantViewHolder holder, int position, DCRestaurantModel restaurant) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.restaurant = restaurant;
    }

    @Override
    public final void onClick(View v) {
        boolean show = false;

        if (holder.tagsLayout.getChildCount() > 3) {
            View moreChip = holder.tagsLayout.getChildAt(2);

            if (v == moreChip) {
                // A null view tag means collapsed. The first tap stores a marker built from
                // adapter.tag and the position, hides the icon tagged with that prefix plus "_2",
                // and sets show so the loop below reveals the extra chips.
                if (moreChip.getTag() == null) {
                    moreChip.setTag(adapter.tag + position + "_2expanded");

                    ImageView imageView = moreChip.findViewWithTag(adapter.tag + position + "_2");
                    imageView.setVisibility(View.GONE);

                    show = true;

                } else {
                    // A second tap on the expanded toggle clears the marker and, when a primary
                    // sheet is set, reports the restaurant as selected; show stays false, so the
                    // chips hide.
                    moreChip.setTag(null);

                    if (adapter.primarySheet != null)
                        adapter.primarySheet.onRestaurantSelected(restaurant);

                }
            }

            if (v == holder.tagsLayout.getChildAt(holder.tagsLayout.getChildCount() - 1)) {
                ImageView imageView = moreChip.findViewWithTag(adapter.tag + position + "_2");
                imageView.setVisibility(View.VISIBLE);

                moreChip.setTag(null);
            }
        }

        // For example, with six children, indices 3 to 5 change visibility; with three or fewer
        // children the loop does nothing.
        for (int i = 3; i < holder.tagsLayout.getChildCount(); i++) {
            View tag = holder.tagsLayout.getChildAt(i);
            tag.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
}
