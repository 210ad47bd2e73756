package recyclerview;

import androidx.recyclerview.widget.RecyclerView;

/** A listener for the scrolling of a RecyclerView. */
public abstract class RecyclerScrollListener extends RecyclerView.OnScrollListener {
}
