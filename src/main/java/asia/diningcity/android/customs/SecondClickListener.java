/*
 * Click listener that calls onSecond on a TintedPairView.DualActionListener for each click, and
 * does nothing when that listener is null.
 */
package asia.diningcity.android.customs;

import android.view.View;

class SecondClickListener implements View.OnClickListener
{
    public final TintedPairView.DualActionListener listener;

    public SecondClickListener(TintedPairView.DualActionListener listener)
    {
        this.listener = listener;
    }

    @Override
    public final void onClick(View v)
    {
        if (listener != null)
            listener.onSecond();
    }
}
