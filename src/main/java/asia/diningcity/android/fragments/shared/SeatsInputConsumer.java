/*
 * Handles each value from the seats input stream. An empty input marks the seats invalid and
 * resets the label's colour and text. Non-empty input is validated by the service against the
 * requested seats and the event's project, on the IO scheduler, with the result delivered on the
 * main thread to InputCheckObserver.
 */
package asia.diningcity.android.fragments.shared;

import asia.diningcity.android.R;
import asia.diningcity.android.model.DCEventModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Reacts to input changes.
 * An empty input is flagged on the label.
 * Otherwise the input is sent to the service together with the seats and the event project.
 */

class SeatsInputConsumer implements Consumer {
    public final DCMakeReservationFragment.BookingSummaryView holder;

    public SeatsInputConsumer(final DCMakeReservationFragment.BookingSummaryView holder) {
        this.holder = holder;
    }

    @Override
    public final void accept(Object value) {
        final CharSequence term = (CharSequence) value;
        // The value is cast to CharSequence, so the stream must emit text.
        if (term.length() == 0) {
            // Only the empty case sets seatsValid here. The validation request does not touch it
            // in this method.
            holder.fragment.seatsValid = Boolean.FALSE;
            holder.seatsLabel.setTextColor(holder.getContext().getColor(R.color.color_foreground_color_span_4));
            holder.seatsLabel.setText(R.string.seats_label);
        } else {
            final DCMakeReservationFragment fragment = holder.fragment;
            final String input = term.toString();
            final Integer seats = holder.fragment.bookingRequest.getSeats();
            // No request is made while the booking request has no seat count.
            if (input != null && seats != null) {
                final DCEventModel event = fragment.event;
                // Without an event, the project is sent as null.
                final String project = event != null ? event.getProject() : null;
                final DisposableObserver sub = fragment.validationService.validate(seats, input, project).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new InputCheckObserver(fragment));
                // The subscription is passed to the fragment's disposables through c.
                fragment.disposables.c(sub);
            }
        }
    }
}
