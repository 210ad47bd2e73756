package asia.diningcity.android.utilities.liveevent;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import java.util.Iterator;
import androidx.collection.ArraySet;

/**
 * Wraps each observer so that a value set through setValue reaches every registered wrapper at most once.
 * Observers are compared by identity, and a repeat registration is ignored.
 */
public class SingleLiveEvent<T> extends MutableLiveData {

    public ArraySet observers;
    public DispatchMode dispatchMode;
    /**
     * This must not be null before observe or setValue runs. Those methods unbox it, and the int constructor
     * leaves it unset.
     */
    public Boolean pending;

    public SingleLiveEvent() {
        super(null);
        observers = new ArraySet(0);
        pending = Boolean.FALSE;
        dispatchMode = DispatchMode.Normal;
    }

    // Fields are left unset for the caller to assign
    public SingleLiveEvent(int i) {
    }

    public class ObserverWrapper<T> implements Observer {

        public final Observer observer;
        public Boolean pending = false;

        public ObserverWrapper(Observer observer) {
            this.observer = observer;
        }

        @Override
        public final void onChanged(Object value) {

            // Deliver only when marked pending, then clear the mark
            if (pending) {
                // The mark is cleared before the observer is called, so a mark set during that
                // call survives.
                this.pending = false;
                observer.onChanged(value);
            }

        }

    }

    @Override
    public final void observe(LifecycleOwner owner, final Observer observer) {

        // 排除相同的 Observer
        Iterator iterator = observers.iterator();
        while (iterator.hasNext()) {
            ObserverWrapper wrapper = (ObserverWrapper) iterator.next();
            if (wrapper.observer == observer) {
                return;
            }
        }

        ObserverWrapper<T> wrapper = new ObserverWrapper(observer);
        // A value set while no observer was registered passes to the first observer added here.
        // observeForever never takes it.
        if (pending) {
            this.pending = false;
            wrapper.pending = true;
        }
        observers.add(wrapper);
        super.observe(owner, wrapper);

    }

    @Override
    public final void observeForever(final Observer observer) {

        // 排除相同的 Observer
        Iterator iterator = observers.iterator();
        while (iterator.hasNext()) {
            ObserverWrapper wrapper = (ObserverWrapper) iterator.next();
            if (wrapper.observer == observer) {
                return;
            }
        }

        ObserverWrapper<T> wrapper = new ObserverWrapper(observer);
        observers.add(wrapper);
        super.observeForever(wrapper);

    }

    @Override
    public final void removeObserver(Observer observer) {
        // This accepts either a wrapper or the original observer. The original is matched by
        // identity to its wrapper, and only the first match is removed.
        if (observer instanceof ObserverWrapper && observers.remove(observer)) {
            super.removeObserver(observer);
        }else {
            Iterator iterator = observers.iterator();
            while (iterator.hasNext()) {
                ObserverWrapper wrapper = (ObserverWrapper) iterator.next();
                if (wrapper.observer == observer) {
                    iterator.remove();
                    super.removeObserver(wrapper);
                    break;
                }
            }
        }
    }

    @Override
    public final void setValue(Object value) {

        // In Normal mode the event-level flag is never set, so values set with no observers are
        // not held for later ones.
        if (dispatchMode == DispatchMode.PreferFirstObserver && observers.isEmpty()) {
            pending = true;
        }

        // Wrappers must be marked before super.setValue, or their onChanged would skip this value.
        observers.stream().forEach(new PendingMarker());

        super.setValue(value);

    }

}
