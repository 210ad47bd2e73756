/*
 * Non-final RecyclerView holder that only wraps its item view.
 */
package asia.diningcity.android.component;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

public class SimpleViewHolder extends RecyclerView.ViewHolder {

    public SimpleViewHolder(View itemView) {
        super(itemView);
    }

}
