/*
 * ScrollView subclass whose scroll-change override only passes through to ScrollView; its nested
 * ScrollListener interface declares no methods.
 */
package asia.diningcity.android.customs;

import android.widget.ScrollView;

public class ObservableScrollView extends ScrollView
{
    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt)
    {
        super.onScrollChanged(l, t, oldl, oldt);
    }

    protected ObservableScrollView()
    {
        super(null);
    }

    public interface ScrollListener
    {
    }
}
