/*
 * Marks each SingleLiveEvent wrapper it is handed as pending, so the wrapper's next onChanged
 * passes the value on instead of skipping it.
 */
package asia.diningcity.android.utilities.liveevent;

import java.util.function.Consumer;

public final class PendingMarker implements Consumer {
    @Override
    public final void accept(Object value) {
        SingleLiveEvent.ObserverWrapper observerWrapper = (SingleLiveEvent.ObserverWrapper) value;
        observerWrapper.pending = Boolean.TRUE;
    }
}
