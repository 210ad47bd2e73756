package asia.diningcity.android.utilities;

import com.squareup.picasso.Callback;

/**
 * Hands Picasso's load outcome to a LoadListener: success to onSuccess, a failed load to onLoad.
 */
public final class LoadListenerHolder implements Callback {

    /**
     * Keeps one listener; the field cannot be reassigned.
     */
    public final LoadListener listener;

    public LoadListenerHolder(LoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess() {
        listener.onSuccess();
    }

    @Override
    public void onError(Exception e) {
        listener.onLoad();
    }
}
