/*
 * View holder for a row with an image, a title and a subtitle, each looked up once by id in the
 * constructor. It also declares a callback interface that has no methods.
 */
package asia.diningcity.android.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import asia.diningcity.android.R;

public class ItemViewHolder extends recyclerview.BaseViewHolder {

    public final ImageView imageView;
    public final TextView titleView;
    public final TextView subtitleView;

    public ItemViewHolder(View itemView) {
        super(itemView);

        imageView = itemView.findViewById(R.id.image_view_3);
        titleView = itemView.findViewById(R.id.title_view_2);
        subtitleView = itemView.findViewById(R.id.subtitle_view);
    }

    public interface ItemCallback {
    }
}
