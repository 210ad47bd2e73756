package asia.diningcity.android.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Looks up its image, title and subtitle views once, at creation.
 */
public class ItemViewHolder extends recyclerview.BaseViewHolder {

    public final ImageView imageView;
    public final TextView titleView;
    public final TextView subtitleView;

    public ItemViewHolder(View itemView) {
        super(itemView);

        imageView = itemView.findViewById(2131362835);
        titleView = itemView.findViewById(2131362474);
        subtitleView = itemView.findViewById(2131362108);
    }

    /**
     * Declares no methods.
     */
    public interface ItemCallback {
    }
}
