package asia.diningcity.android.utilities;

/**
 * Simple holder for a LoadListener.
 */
public final class LoadListenerHolder {

    /**
     * Keeps one listener; the field cannot be reassigned.
     */
    public final LoadListener listener;

    public LoadListenerHolder(LoadListener listener) {
        this.listener = listener;
    }
}
