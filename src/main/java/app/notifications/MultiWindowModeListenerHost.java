/*
 * Lets callers register and unregister IntCallback listeners for multi-window mode changes.
 */
package app.notifications;

import app.ui3.IntCallback;

public interface MultiWindowModeListenerHost {
    void addOnMultiWindowModeChangedListener(IntCallback callback);
    void removeOnMultiWindowModeChangedListener(IntCallback callback);
}
