/*
 * Click listener that calls onSecond on a TwoButtonView.TwoButtonListener for each click, and does
 * nothing when that listener is null.
 */
package asia.diningcity.android.customs;

import android.view.View;

class TwoButtonSecondListener implements View.OnClickListener
{
    public final TwoButtonView.TwoButtonListener listener;

    public TwoButtonSecondListener(TwoButtonView.TwoButtonListener listener)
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
