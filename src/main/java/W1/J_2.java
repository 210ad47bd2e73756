package W1;

/**
 * Result callback of a rest client request: onSuccess gets the parsed body, a the error message.
 */
public interface J_2<T> {

    void onSuccess(T result);

    void a(String message);
}
