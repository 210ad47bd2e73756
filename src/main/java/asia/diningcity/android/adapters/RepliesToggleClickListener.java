/*
 * Shows or hides every child of the holder's tagsLayout after the first two. The clicked view's
 * tag serves as the expanded flag: a null tag shows the children and then sets the tag, and a
 * non-null tag hides them and clears the tag.
 */
package asia.diningcity.android.adapters;

import android.view.View;
import android.widget.ImageView;

class RepliesToggleClickListener implements View.OnClickListener {
    public final RestaurantViewHolder2 owner;

    public RepliesToggleClickListener(RestaurantViewHolder2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        for (int index = 2; index < this.owner.tagsLayout.getChildCount(); index++) {
            View childAt = this.owner.tagsLayout.getChildAt(index);
            // 0 is View.VISIBLE and 8 is View.GONE.
            childAt.setVisibility(v.getTag() == null ? 0 : 8);
            ImageView imageView = (ImageView) childAt.findViewWithTag(this.owner.tag + "position");
            // The child holding the arrow image stays visible in both states. Its arrow turns to
            // 180 degrees when expanding and back to 0 when collapsing.
            if (imageView != null) {
                childAt.setVisibility(0);
                imageView.setRotation(v.getTag() == null ? 180.0f : 0.0f);
            }
        }
        if (v.getTag() == null) {
            v.setTag(this.owner.tag + "_layoutposition");
            return;
        }
        v.setTag(null);
    }
}
