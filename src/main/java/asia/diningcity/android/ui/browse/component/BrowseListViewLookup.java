/*
 * Looks up one child view of a BrowseListStyleView when invoke() is called, picked by an integer
 * kind fixed at construction. As a Kotlin Function0, an instance can be passed wherever a
 * no-argument Kotlin function is expected.
 */
package asia.diningcity.android.ui.browse.component;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import asia.diningcity.android.R;
import asia.diningcity.android.component.LoadFailedView;
import asia.diningcity.android.ui.common.restaurant.ContentView;
import asia.diningcity.android.ui.common.restaurant.NoDataView;

import kotlin.jvm.functions.Function0;

public final class BrowseListViewLookup implements Function0 {
    /**
     * Selects the view: 0 is the refresh layout, 1 the bottom bar, 2 the failed view and 3 the
     * empty view. Any other value, negative ones included, falls to the content view.
     */
    public final int kind;
    public final BrowseListStyleView view;

    public BrowseListViewLookup(BrowseListStyleView browseListStyleView, int kind) {
        this.kind = kind;
        this.view = browseListStyleView;
    }

    @Override
    public final Object invoke() {
        // findViewById returns null when no view with the id exists in this view's hierarchy, so
        // invoke() can return null.
        View view = this.view;
        switch (this.kind) {
            case 0: {
                int defaultValue = BrowseListStyleView.DEFAULT_VALUE;
                // The cast checks the found view's class, so a view of another class under this id
                // throws ClassCastException.
                return (SwipeRefreshLayout) view.findViewById(R.id.browse_list_refresh);
            }
            case 1: {
                int defaultValue = BrowseListStyleView.DEFAULT_VALUE;
                return view.findViewById(R.id.browse_bottom_bar);
            }
            case 2: {
                int defaultValue = BrowseListStyleView.DEFAULT_VALUE;
                return (LoadFailedView) view.findViewById(R.id.failed_view);
            }
            case 3: {
                int defaultValue = BrowseListStyleView.DEFAULT_VALUE;
                return (NoDataView) view.findViewById(R.id.empty_view);
            }
            default: {
                int defaultValue = BrowseListStyleView.DEFAULT_VALUE;
                return (ContentView) view.findViewById(R.id.browse_list_content);
            }
        }
    }
}
