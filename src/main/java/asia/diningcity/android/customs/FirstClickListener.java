/*
 * Click listener that calls onFirst on a TintedPairView.DualActionListener for each click, and
 * does nothing when that listener is null.
 */
package asia.diningcity.android.customs;

import android.view.View;

class FirstClickListener implements View.OnClickListener
{
    public final TintedPairView.DualActionListener listener;

    public FirstClickListener(TintedPairView.DualActionListener listener)
    {
        this.listener = listener;
    }

    @Override
    public final void onClick(View v)
    {
        if (listener != null)
            listener.onFirst();
    }
}
