/*
 * Expands or collapses the extra tag rows of a collection item, using the clicked view's tag as
 * the state: null means collapsed. A click while collapsed shows the children from index 2 on,
 * turns the indicator to 180 degrees and stores a non-null tag. The next click hides them, turns
 * the indicator back to 0 and clears the tag.
 */
package asia.diningcity.android.adapters;

import android.view.View;
import android.widget.ImageView;

class ChildToggleClickListener implements View.OnClickListener {
   public final DCMyCollectionItemsAdapter.RestaurantViewHolder holder;
   public final int position;

   public ChildToggleClickListener(DCMyCollectionItemsAdapter.RestaurantViewHolder holder, int position) {
      this.holder = holder;
      this.position = position;
   }

   @Override
   public void onClick(View view) {
      // Shows or hides every child after the first two; the one holding this row's indicator stays visible
      for (int i = 2; i < holder.tagsContainer.getChildCount(); i++) {
         View layout = holder.tagsContainer.getChildAt(i);
         layout.setVisibility(view.getTag() == null ? View.VISIBLE : View.GONE);
         // The tag is the prefix followed by the row position, so position 3 gives "i23".
         ImageView indicatorView = layout.findViewWithTag("i2" + position);
         if (indicatorView != null) {
            layout.setVisibility(View.VISIBLE);
            indicatorView.setRotation(view.getTag() == null ? 180.f : 0.f);
         }
      }
      if (view.getTag() == null) {
         view.setTag("i2_layout" + position);
      } else {
         view.setTag(null);
      }
   }
}
