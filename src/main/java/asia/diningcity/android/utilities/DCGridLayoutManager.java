package asia.diningcity.android.utilities;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/** The app's grid layout manager: a vertical GridLayoutManager with the given number of columns. */
public class DCGridLayoutManager extends GridLayoutManager {

    public DCGridLayoutManager(int spanCount) {
        super(null, spanCount);
    }

    public DCGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
