/*
 * Shows a MessageDialog on the shared coordinator layout with the first message of the first
 * attribute of a forbidden-response model.
 */
package asia.diningcity.android.activities;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.lifecycle.Observer;

import asia.diningcity.android.customs.MessageDialog;
import asia.diningcity.android.model.DCForbiddenResponseModel;

import state.AppGlobals;

class ForbiddenResponseObserver implements Observer {
    public final MainActivity activity;

    public ForbiddenResponseObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        // Each link of the chain is checked for null or emptiness before the next one is read. A
        // wrong type, a missing or empty list, or a null message therefore shows nothing instead
        // of throwing.
        if (o instanceof DCForbiddenResponseModel &&
                ((DCForbiddenResponseModel)o).getAttributes() != null &&
                !((DCForbiddenResponseModel)o).getAttributes().isEmpty() &&
                ((DCForbiddenResponseModel)o).getAttributes().get(0).getMessages() != null &&
                !((DCForbiddenResponseModel)o).getAttributes().get(0).getMessages().isEmpty() &&
                ((DCForbiddenResponseModel)o).getAttributes().get(0).getMessages().get(0)
                        .getMessage() != null) {
            CoordinatorLayout coordinatorLayout = AppGlobals.coordinatorLayout;
            String message = ((DCForbiddenResponseModel)o).getAttributes().get(0)
                    .getMessages().get(0).getMessage();
            // Only the message is supplied; the other arguments are passed as null or 0.
            MessageDialog dialog = new MessageDialog(activity, coordinatorLayout,
                    null, message, 0, null,
                    null);
            dialog.show();
        }
    }
}
