/*
 * Observer that stores a loaded channel list on the make-reservation fragment. Once the stream
 * completes, it asks the summary view to show the booking notes.
 */
package asia.diningcity.android.fragments.shared;

import android.util.Log;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.List;

class ChannelListObserver extends DisposableObserver {
    public final DCMakeReservationFragment fragment;

    public ChannelListObserver(DCMakeReservationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onComplete() {
        this.fragment.summaryView.showBookingNotes();
    }

    @Override
    public final void onError(Throwable e) {
        // On error, showBookingNotes is not called. The failure is only printed and logged.
        e.printStackTrace();
        if (e.getLocalizedMessage() != null) {
            Log.e("DCMakeReservationFragment", String.valueOf(e.getLocalizedMessage()));
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onNext(Object channelList) {
        this.fragment.channelList = (List) channelList;
    }
}
