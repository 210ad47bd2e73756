package observers;

/** An RxJava observer that can be disposed (X8.a_2), under the name some callers use. */
public abstract class SimpleObserver<T> extends X8.a_2<T> {
}
