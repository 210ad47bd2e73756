// Bridge: stands for androidx.lifecycle.Observer; onChanged calls a.
package androidx.lifecycle;

public interface S_2<T> extends Observer<T> {
    /** onChanged */
    void a(T value);

    @Override
    default void onChanged(T value) {
        a(value);
    }
}
