// Bridge: stands for androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener; onRefresh calls b.
package N1;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public interface j_2 extends SwipeRefreshLayout.OnRefreshListener {
    /** onRefresh */
    void b();

    @Override
    default void onRefresh() {
        b();
    }
}
