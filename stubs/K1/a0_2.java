// Bridge: hands on to androidx.recyclerview.widget.RecyclerView.OnScrollListener; each callback calls the short-named member.
package K1;

import androidx.recyclerview.widget.RecyclerView;

public abstract class a0_2 extends RecyclerView.OnScrollListener {
    /** onScrollStateChanged */
    public void a(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    /** onScrolled */
    public void b(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        a(recyclerView, newState);
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        b(recyclerView, dx, dy);
    }
}
