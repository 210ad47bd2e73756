package callbacks;

/** The outcome of an asynchronous request: its result, or the error message. */
public interface ResultCallback<T> {
    void onSuccess(T result);

    void onError(String message);
}
