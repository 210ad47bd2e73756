/*
 * Rx observer that stores each emitted value on DCRestaurantFragment.justification, cast to
 * DCJustificationModel, so a later emission replaces an earlier one. Errors are printed and
 * logged, and completion does nothing.
 */
package asia.diningcity.android.fragments.home;

import android.util.Log;

import asia.diningcity.android.model.DCJustificationModel;

import io.reactivex.rxjava3.observers.DisposableObserver;

final class RestaurantJustificationObserver extends DisposableObserver {
	public final DCRestaurantFragment fragment;

	@Override
	public final void onComplete() {}

	@Override
	public final void onError(final Throwable e) {
		e.printStackTrace();
		Log.e("DCRestaurantFragment", String.valueOf(e.getLocalizedMessage()));
	}

	@Override
	public final void onNext(final Object o) {
		fragment.justification = (DCJustificationModel)o;
	}

	public RestaurantJustificationObserver(final DCRestaurantFragment fragment) {
		this.fragment = fragment;
	}
}
