package recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The common base of the app's list row holders. */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
