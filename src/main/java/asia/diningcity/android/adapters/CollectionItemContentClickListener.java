/*
 * Handles a tap on a collection item's content. If the row is swiped open, the tap slides it shut;
 * otherwise it asks the adapter's fragment to open the restaurant. Closing clears the item's
 * opened flag first, so a second tap during the slide opens the restaurant instead.
 */
package asia.diningcity.android.adapters;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import asia.diningcity.android.customs.SwipeLayout;
import asia.diningcity.android.model.DCCollectionItemModel;
import asia.diningcity.android.model.DCRestaurantItemModel;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

class CollectionItemContentClickListener implements View.OnClickListener {
   public final DCMyCollectionItemsAdapter adapter;
   public final DCMyCollectionItemsAdapter.RestaurantViewHolder holder;
   public final DCRestaurantItemModel restaurant;
   public final DCCollectionItemModel item;

   public CollectionItemContentClickListener(DCMyCollectionItemsAdapter adapter, DCCollectionItemModel item, DCMyCollectionItemsAdapter.RestaurantViewHolder holder, DCRestaurantItemModel restaurant) {

      this.adapter = adapter;
      this.item = item;
      this.holder = holder;
      this.restaurant = restaurant;
   }

   @Override
   public void onClick(View view) {

      if (item.isOpened()) {
         item.setOpened(false);
         SwipeLayout layout = holder.swipeLayout;
         View surfaceView = layout.surfaceView;
         if (surfaceView != null) {
            // Animate the swiped row back to its closed position
            int left = surfaceView.getLeft();
            Reference animatorRef = layout.animatorRef;
            if (animatorRef != null) {
               // An earlier closing animation is ended before a new one starts, so two animators
               // never drive the offset at once; end() jumps it to its final value.
               Animator previous = (ObjectAnimator) animatorRef.get();
               if (previous != null) {
                  layout.animatorRef.clear();
                  if (previous.isRunning()) {
                     previous.end();
                  }
               }
            }
            // Stops any drag in progress so the drag helper does not move the surface while the
            // animation runs.
            layout.dragHelper.abort();
            ObjectAnimator animator = new ObjectAnimator();
            animator.setTarget(layout);
            // ObjectAnimator applies each value by calling an int setter named setOffset on the
            // layout, sliding for example from left 240 to 0 over 200 ms.
            animator.setPropertyName("offset");
            animator.setInterpolator(new AccelerateInterpolator());
            animator.setIntValues(left, 0);
            animator.setDuration(200L);
            animator.start();
            // Held weakly so the layout does not keep the finished animator alive; a later close
            // reads it back above.
            layout.animatorRef = new WeakReference<>(animator);
         }
      } else {
         // With no fragment attached, the tap is ignored.
         if (adapter.fragment != null) adapter.fragment.openItem(restaurant);
      }
   }

}
