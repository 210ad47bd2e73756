/*
 * Handles taps inside a restaurant row's tag strip by showing or hiding the tags from index 3 on.
 * The toggle child's view tag records whether the row is expanded. The image found by the tag
 * adapter.tag + position + "_2" is hidden while the row is expanded and shown again when the last
 * child collapses it. A second tap on the toggle collapses the row and reports the restaurant to
 * the adapter's primary sheet.
 */
package asia.diningcity.android.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import asia.diningcity.android.fragments.browse.DCBrowseSheetFragment;
import asia.diningcity.android.model.DCRestaurantItemModel;

class ExpandRowClickListener implements View.OnClickListener {
    public final BrowseRestaurantAdapter adapter;
    public final BrowseRestaurantAdapter.RestaurantViewHolder holder;
    public final DCRestaurantItemModel model;
    public final int position;

    public ExpandRowClickListener(BrowseRestaurantAdapter adapter, BrowseRestaurantAdapter.RestaurantViewHolder holder, int position, DCRestaurantItemModel model) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.model = model;
    }

    // Child 2 toggles the extra tags (children from index 3 on); the last child collapses them again.
    @Override
    public final void onClick(View view1) {
        BrowseRestaurantAdapter.RestaurantViewHolder holder = this.holder;
        // With three or fewer children there is nothing to hide, so expanded stays false and the
        // closing loop does not run.
        int childCount = holder.tagsLayout.getChildCount();
        int firstHidden = 3;
        boolean expanded;
        if (childCount > 3) {
            View toggle = holder.tagsLayout.getChildAt(2);
            int position = this.position;
            BrowseRestaurantAdapter adapter = this.adapter;
            if (view1 == toggle) {
                // A null tag means the row is collapsed. The first tap stores a marker tag, hides
                // the indicator image (8 is View.GONE) and expands the row.
                if (toggle.getTag() == null) {
                    toggle.setTag(adapter.tag + position + "_2" + "expanded");
                    ((ImageView) toggle.findViewWithTag(adapter.tag + position + "_2")).setVisibility(8);
                    expanded = true;
                } else {
                    toggle.setTag(null);
                    DCBrowseSheetFragment primarySheet = adapter.primarySheet;
                    if (primarySheet != null) {
                        primarySheet.onRestaurantSelected(this.model);
                    }
                    expanded = false;
                }
            } else {
                // Any tap that is not on the toggle collapses the extra tags.
                expanded = false;
            }

            ViewGroup tagsLayout = holder.tagsLayout;
            // The last child always collapses the row, shows the indicator again (0 is
            // View.VISIBLE) and clears the marker, so the next toggle tap expands once more.
            // Example with five children: tapping child 2 shows children 3 and 4, and tapping
            // child 4 then hides them and shows the image.
            if (view1 == tagsLayout.getChildAt(tagsLayout.getChildCount() - 1)) {
                ((ImageView) toggle.findViewWithTag(adapter.tag + position + "_2")).setVisibility(0);
                toggle.setTag(null);
                expanded = false;
            }
        } else {
            expanded = false;
        }

        for (; firstHidden < holder.tagsLayout.getChildCount(); ++firstHidden) {
            holder.tagsLayout.getChildAt(firstHidden).setVisibility(expanded ? 0 : 8);
        }

    }
}
