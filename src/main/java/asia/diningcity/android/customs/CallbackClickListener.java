/*
 * Click listener that calls a MessageDialog.DismissCallback's onDismiss on each click, and does
 * nothing if the callback it was given is null.
 */
package asia.diningcity.android.customs;

import android.view.View;

class CallbackClickListener implements View.OnClickListener
{
    public final MessageDialog.DismissCallback callback;

    public CallbackClickListener(MessageDialog.DismissCallback listener)
    {
        callback = listener;
    }

    @Override
    public final void onClick(View v)
    {
        if (callback != null)
            callback.onDismiss();
    }
}
