package asia.diningcity.android.utilities.liveevent;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * Live data for one-off events: each value set reaches every observer at most once, so an
 * observer added later, or one that comes back after a configuration change, does not see it
 * again. A value held before an observer was added is not delivered to it.
 */
public class DCEventLiveData<T> extends MutableLiveData<T> {

    private final Map<Observer<? super T>, EventObserver> wrappers = new HashMap<>();

    public DCEventLiveData() {
        super();
    }

    public DCEventLiveData(T value) {
        super(value);
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        if (wrappers.containsKey(observer)) {
            return;
        }
        EventObserver wrapper = new EventObserver(observer);
        wrappers.put(observer, wrapper);
        super.observe(owner, wrapper);
    }

    @Override
    public void observeForever(@NonNull Observer<? super T> observer) {
        if (wrappers.containsKey(observer)) {
            return;
        }
        EventObserver wrapper = new EventObserver(observer);
        wrappers.put(observer, wrapper);
        super.observeForever(wrapper);
    }

    @Override
    public void removeObserver(@NonNull Observer<? super T> observer) {
        EventObserver wrapper = wrappers.remove(observer);
        if (wrapper == null && observer instanceof DCEventLiveData.EventObserver) {
            // LiveData removes the wrapper itself when its owner is destroyed.
            wrappers.remove(((EventObserver) observer).observer);
        }
        super.removeObserver(wrapper != null ? wrapper : observer);
    }

    @Override
    public void setValue(T value) {
        for (EventObserver wrapper : wrappers.values()) {
            wrapper.pending = true;
        }
        super.setValue(value);
    }

    private class EventObserver implements Observer<T> {
        final Observer<? super T> observer;
        boolean pending;

        EventObserver(Observer<? super T> observer) {
            this.observer = observer;
        }

        @Override
        public void onChanged(T value) {
            if (pending) {
                pending = false;
                observer.onChanged(value);
            }
        }
    }
}
