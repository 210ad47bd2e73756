/*
 * Click listener that forwards each click on its view to an ActionView.ActionListener's onAction,
 * and does nothing when that listener is null.
 */
package asia.diningcity.android.customs;

import android.view.View;

class ActionClickListener implements View.OnClickListener
{
    public final ActionView.ActionListener listener;

    public ActionClickListener(ActionView.ActionListener listener)
    {
        this.listener = listener;
    }

    @Override
    public final void onClick(View v)
    {
        if (listener != null)
            listener.onAction();
    }
}
