// Bridge: hands on to androidx.lifecycle.MutableLiveData; each LiveData entry point calls the short-named member.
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

    /** observe */
    public void e(LifecycleOwner owner, Observer<? super T> observer) {
        super.observe(owner, observer);
    }

    /** observeForever */
    public void f(Observer<? super T> observer) {
        super.observeForever(observer);
    }

    /** removeObserver */
    public void i(Observer<? super T> observer) {
        super.removeObserver(observer);
    }

    /** setValue */
    public void j(T value) {
        super.setValue(value);
    }

    /** postValue */
    public void k(T value) {
        super.postValue(value);
    }

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        e(owner, observer);
    }

    @Override
    public void observeForever(Observer<? super T> observer) {
        f(observer);
    }

    @Override
    public void removeObserver(Observer<? super T> observer) {
        i(observer);
    }

    @Override
    public void setValue(T value) {
        j(value);
    }

    @Override
    public void postValue(T value) {
        k(value);
    }
}
