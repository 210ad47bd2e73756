/*
 * Turns a long press on a collection item into selection mode through the adapter's fragment. The
 * press is reported as consumed only when a fragment is present to handle it.
 */
package asia.diningcity.android.adapters;

import android.view.View;

class CollectionLongClickListener implements View.OnLongClickListener {
   public final DCMyCollectionItemsAdapter adapter;

   public CollectionLongClickListener(DCMyCollectionItemsAdapter adapter) {
      this.adapter = adapter;
   }
   @Override
   public boolean onLongClick(View view) {
      if (adapter.fragment != null) {
         adapter.fragment.enterSelectionMode();
         return true;
      }
      return false;
   }
}
