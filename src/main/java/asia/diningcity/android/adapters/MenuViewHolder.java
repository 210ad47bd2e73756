/*
 * Holds a menu row's image and title, found once in the constructor, and declares the callback
 * through which a chosen DCMenuModel is reported.
 */
package asia.diningcity.android.adapters;

import android.view.View;
import android.widget.ImageView;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.model.DCMenuModel;

public class MenuViewHolder extends recyclerview.BaseViewHolder {
    public final ImageView image;
    public final CFTextView title;

    public interface OnMenuSelectedListener {
        void onMenuSelected(DCMenuModel menu);
    }

    public MenuViewHolder(View itemView) {
        super(itemView);

        image = itemView.findViewById(R.id.menu_image);
        title = itemView.findViewById(R.id.menu_title);
    }
}
