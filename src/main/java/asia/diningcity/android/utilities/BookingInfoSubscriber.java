package asia.diningcity.android.utilities;

import asia.diningcity.android.model.DCEventBookingInfoModel;

import app.enums.CampaignStatus;

import callbacks.EventDetailRequestCallback;

import io.reactivex.rxjava3.observers.DisposableObserver;

/**
 * Subscriber for fetching detailed event booking info.
 * Uses the EventDetailRequestCallback to pass on the result or error message.
 */
class BookingInfoSubscriber extends DisposableObserver {

    public final EventBookingManager flow;
    public final EventDetailRequestCallback callback;


    public BookingInfoSubscriber(EventBookingManager flow, EventDetailRequestCallback callback) {
        this.flow = flow;
        this.callback = callback;
    }

    /**
     * The status changes only when the response carries an action. The callback always gets the
     * ticket, possibly null, with no message.
     */
    @Override
    public void onNext(Object value) {
        DCEventBookingInfoModel bookingTicket = (DCEventBookingInfoModel) value;
        if (bookingTicket != null && bookingTicket.getAction() != null) {
            CampaignStatus newStatus = bookingTicket.getAction();
            flow.status = newStatus;
        }
        callback.onBookingInfo(bookingTicket, null);
    }

    /**
     * The callback gets a null ticket plus the error message, which may itself be null.
     */
    @Override
    public void onError(Throwable e) {
        flow.compositeDisposable.delete(this);
        e.printStackTrace();
        String message = e.getLocalizedMessage();
        // Forward the error message to the callback
        callback.onBookingInfo(null, message);
    }

    @Override
    public void onComplete() {
        flow.compositeDisposable.delete(this);
        // No specific action needed
    }
}
