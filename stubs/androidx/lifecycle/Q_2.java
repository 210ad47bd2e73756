// Bridge: hands on to androidx.lifecycle.MutableLiveData.
package androidx.lifecycle;

public class Q_2<T> extends MutableLiveData<T> {
    public Q_2() {
        super();
    }

    public Q_2(T value) {
        super(value);
    }

    /** getValue */
    public T d() {
        return getValue();
    }

    /** observeForever */
    public void i(Observer<? super T> observer) {
        observeForever(observer);
    }

    /** setValue */
    public void j(T value) {
        setValue(value);
    }

    /** postValue */
    public void k(T value) {
        postValue(value);
    }
}
