package callbacks;

import asia.diningcity.android.adapters.ActionViewHolder;

/** A tap on a list's "load more" row; the same as the action row's listener. */
public interface LoadMoreListener extends ActionViewHolder.ActionListener {
}
