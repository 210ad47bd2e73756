package asia.diningcity.android.rest;

import java.io.IOException;

import retrofit2.Response;

/**
 * The error an Rx call of the API fails with: the HTTP reply, when there was one, and its error
 * body read as a model.
 */
public abstract class DCRetrofitException extends RuntimeException {

    protected DCRetrofitException(String message, Throwable cause) {
        super(message, cause);
    }

    /** The HTTP reply, or null for a network or unexpected error. */
    public abstract Response getResponse();

    /** The error body read as the given type, or null without a reply or body. */
    public abstract <T> T getErrorBodyAs(Class<T> type) throws IOException;
}
