package callbacks;

/** The event project's status is loaded. */
public interface ProjectReadyCallback {
    void onReady();
}
