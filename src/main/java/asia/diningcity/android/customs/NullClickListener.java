/*
 * Click listener that throws a NullPointerException on every click it receives.
 */
package asia.diningcity.android.customs;

import android.view.View;

class NullClickListener implements View.OnClickListener
{
    @Override
    public final void onClick(View v)
    {
        throw new NullPointerException();
    }
}
