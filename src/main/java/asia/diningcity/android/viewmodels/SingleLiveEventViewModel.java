/*
 * Holds one SingleLiveEvent set up as the no-argument constructor would: no observers, nothing
 * pending, and Normal dispatch.
 */
package asia.diningcity.android.viewmodels;

import androidx.lifecycle.ViewModel;

import asia.diningcity.android.utilities.liveevent.DispatchMode;
import asia.diningcity.android.utilities.liveevent.SingleLiveEvent;

import androidx.collection.ArraySet;

public class SingleLiveEventViewModel<T> extends ViewModel {

    public final SingleLiveEvent event;

    public SingleLiveEventViewModel() {

        // The int constructor leaves every field unset, so each one is assigned below.
        SingleLiveEvent event = new SingleLiveEvent<>(0);
        event.observers = new ArraySet(0);
        event.pending = false;
        event.dispatchMode = DispatchMode.Normal;

        this.event = event;

    }

}
