/*
 * Declares prepend and firstRecord over StateRecord objects; merge returns null unless an
 * implementation overrides it.
 */
package app.snapshot;

public interface StateOwner {

    default StateRecord merge(StateRecord p, StateRecord p2, StateRecord p3) {
        return null;
    }

    void prepend(StateRecord state);

    StateRecord firstRecord();
}
