// Bridge: hands on to androidx.recyclerview.widget.RecyclerView.Adapter; each framework callback calls the short-named member.
package K1;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class M_2 extends RecyclerView.Adapter<l0_2> {
    /** getItemCount */
    public abstract int c();

    /** getItemViewType */
    public int e(int position) {
        return super.getItemViewType(position);
    }

    /** onBindViewHolder */
    public abstract void k(l0_2 holder, int position);

    /** onCreateViewHolder */
    public abstract l0_2 l(ViewGroup parent, int viewType);

    @Override
    public final int getItemCount() {
        return c();
    }

    @Override
    public final int getItemViewType(int position) {
        return e(position);
    }

    @Override
    public final void onBindViewHolder(l0_2 holder, int position) {
        k(holder, position);
    }

    @Override
    public final l0_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return l(parent, viewType);
    }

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
