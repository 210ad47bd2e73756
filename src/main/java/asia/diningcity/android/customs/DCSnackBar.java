/*
 * Routes the action button to a listener through the onActionClicked hook of MessageDialog.
 */
package asia.diningcity.android.customs;

import android.content.Context;
import android.view.View;

/** A message bar whose listener hears the action button. */
public class DCSnackBar extends MessageDialog {

    public interface DCSnackBarListener {
        void onActionButtonClicked();
    }

    private final DCSnackBarListener listener;

    public DCSnackBar(Context context, View container, Integer iconResId, String message,
                      int duration, String actionText, DCSnackBarListener listener) {
        // No dismiss callback is given here, so only the action tap is reported.
        super(context, container, iconResId, message, duration, actionText, null);
        this.listener = listener;
    }

    @Override
    protected void onActionClicked() {
        // A null listener makes the action tap a no-op.
        if (listener != null) {
            listener.onActionButtonClicked();
        }
    }
}
