package listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** A pull to refresh on a swipe refresh layout. */
public interface RefreshCallback extends SwipeRefreshLayout.OnRefreshListener {
}
