/*
 * Forwards a tap on a thumbnail to the photo adapter's listener, using the position captured when
 * this listener was built. The listener is read at tap time, and a null one makes the tap do
 * nothing.
 */
package asia.diningcity.android.adapters;

import android.view.View;

 class ItemClickListener
     implements View.OnClickListener {
     public final PhotoThumbnailAdapter adapter;
     public final int position;

     public ItemClickListener(PhotoThumbnailAdapter adapter, int position) {
         this.adapter = adapter;
         this.position = position;
     }

     @Override
     public final void onClick(View view) {
         PhotoThumbnailAdapter.PhotoThumbnailListener listener = this.adapter.listener;
         if(listener != null) {
             listener.onItemSelected(this.position);
         }

     }
 }
