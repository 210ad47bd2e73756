package asia.diningcity.android.customs;

import android.view.View;

/**
 * Calls onDismiss on click; a null callback makes the click a no-op.
 */
class CallbackClickListener implements View.OnClickListener
{
    public final DismissibleView.DismissCallback callback;

    public CallbackClickListener(DismissibleView.DismissCallback listener)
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
