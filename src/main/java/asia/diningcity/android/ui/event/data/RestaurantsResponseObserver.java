/*
 * Relays a restaurant response from an RxJava stream to a PageListener. Errors are logged, and
 * their localized message is passed to onFailure.
 */
package asia.diningcity.android.ui.event.data;

import asia.diningcity.android.model.DCRestaurantsResponse;
import asia.diningcity.android.vm.page.PageListener;

import io.reactivex.rxjava3.observers.DisposableObserver;

import logging.AppLogger;

class RestaurantsResponseObserver extends DisposableObserver {

   public final PageListener listener;


   public RestaurantsResponseObserver(PageListener listener) {
      this.listener = listener;
   }

   @Override
   public final void onComplete() {}

   @Override
   public final void onError(Throwable error) {
      Object[] args = new Object[0];
      AppLogger.INSTANCE.error("load event restaurant failed", error, args);
      this.listener.onFailure(error.getLocalizedMessage());
   }

   @Override
   public final void onNext(Object value) {
      DCRestaurantsResponse response = (DCRestaurantsResponse) value;
      PageListener listener = this.listener;
      // A null response is reported as a failure with a fixed message and never reaches onSuccess.
      if(response != null) {
         listener.onSuccess(response);
      } else {
         listener.onFailure("response data null");
      }
   }
}
