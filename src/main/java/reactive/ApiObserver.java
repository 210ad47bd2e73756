package reactive;

/** An RxJava observer that can be disposed (X8.a_2), under the name some callers use. */
public abstract class ApiObserver<T> extends X8.a_2<T> {
}
