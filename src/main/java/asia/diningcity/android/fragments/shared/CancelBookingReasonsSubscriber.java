/*
 * Observer for loading cancellation reasons: each emitted value replaces the fragment's reasons
 * list, and on completion or error the fragment's handleRequest receives the same request handle.
 */
package asia.diningcity.android.fragments.shared;

import asia.diningcity.android.RequestHandle;
import logging.AppLogger;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.List;

class CancelBookingReasonsSubscriber extends DisposableObserver {

    public final DCCancelBookingFragment fragment;
    public final RequestHandle request;

    public CancelBookingReasonsSubscriber(DCCancelBookingFragment fragment, RequestHandle request) {
        this.fragment = fragment;
        this.request = request;
    }

    @Override
    public final void onNext(Object value) {
        this.fragment.reasons = (List) value;
    }

    @Override
    public final void onError(Throwable throwable) {
        // The error is only logged; reasons keep whatever they held before.
        Object[] args = new Object[0];
        AppLogger.logger.d("loadReasons", throwable, args);
        this.fragment.handleRequest(this.request);
    }

    @Override
    public final void onComplete() {
        this.fragment.handleRequest(this.request);
        List reasons = this.fragment.reasons;
        // The adapter is refreshed only for a non-empty list.
        if (reasons != null && !reasons.isEmpty()) {
            this.fragment.reasonAdapter.notifyDataSetChanged();
        }

    }
}
