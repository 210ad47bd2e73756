package asia.diningcity.android;

/** A loading display handed to a request's observer and dismissed when the request ends. */
public interface LoadingIndicator extends LoadingHandle {
}
