// Bridge: hands on to androidx.recyclerview.widget.RecyclerView.ViewHolder.
package K1;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class l0_2 extends RecyclerView.ViewHolder {
    /** itemView */
    public final View a_5;

    public l0_2(View itemView) {
        super(itemView);
        this.a_5 = itemView;
    }

    /** getBindingAdapterPosition */
    public final int d() {
        return getBindingAdapterPosition();
    }

    /** getLayoutPosition */
    public final int e() {
        return getLayoutPosition();
    }
}
