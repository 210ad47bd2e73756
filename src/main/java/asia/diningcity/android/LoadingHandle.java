package asia.diningcity.android;

/** A loading display shown for a request; the screen dismisses it when the request ends. */
public interface LoadingHandle {
    void dismiss();
}
