/*
 * Sends a tap on a review photo to the adapter's ReviewPhotoListener with the whole photo list,
 * the tapped position and the review. All three values are read from the adapter at click time,
 * and taps are ignored when no listener is set.
 */
package asia.diningcity.android.adapters;

import android.view.View;

import callbacks.ReviewPhotoListener;

class PhotoClickListener2 implements View.OnClickListener {
   public final PhotoAdapter adapter;
   public final int position;

   public PhotoClickListener2(PhotoAdapter adapter, int position) {

      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public void onClick(View view) {

      ReviewPhotoListener listener = adapter.listener;
      if (listener != null) {

         listener.onReviewPhotosClicked(adapter.photos, position, adapter.review);

      }

   }

}
