package recyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The common base of the app's list adapters, whose rows are {@link BaseViewHolder}s. The row
 * methods are declared again here so that adapters extending the raw type bind BaseViewHolders.
 */
public abstract class RecyclerAdapterBase<VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {

    @Override
    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

    @Override
    public abstract void onBindViewHolder(VH holder, int position);

    /** notifyDataSetChanged */
    public final void f() {
        notifyDataSetChanged();
    }

    /** notifyItemChanged(int) */
    public final void g(int position) {
        notifyItemChanged(position);
    }

    /** notifyItemInserted(int) */
    public final void h(int position) {
        notifyItemInserted(position);
    }

    /** notifyItemRangeInserted(int, int) */
    public final void i(int positionStart, int itemCount) {
        notifyItemRangeInserted(positionStart, itemCount);
    }
}
