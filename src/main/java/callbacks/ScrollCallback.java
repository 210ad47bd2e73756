package callbacks;

/** The screen's page has come into view. */
public interface ScrollCallback {
    void onPageVisible();
}
