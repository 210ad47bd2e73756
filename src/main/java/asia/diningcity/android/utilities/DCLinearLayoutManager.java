package asia.diningcity.android.utilities;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The app's list layout manager: a vertical LinearLayoutManager whose vertical scrolling can be
 * turned off, for lists that only fill space inside another scrolling view.
 */
public class DCLinearLayoutManager extends LinearLayoutManager {
    private boolean verticalScrollEnabled = true;

    public DCLinearLayoutManager() {
        super(null);
    }

    public DCLinearLayoutManager(Context context) {
        super(context);
    }

    public void setVerticalScrollEnabled(boolean enabled) {
        verticalScrollEnabled = enabled;
    }

    @Override
    public boolean canScrollVertically() {
        return verticalScrollEnabled && super.canScrollVertically();
    }
}
