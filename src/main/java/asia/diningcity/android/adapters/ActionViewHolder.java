/*
 * Wraps a list item view in BaseViewHolder and declares the callback fired when its action is
 * tapped.
 */
package asia.diningcity.android.adapters;

import android.view.View;

import recyclerview.BaseViewHolder;

public class ActionViewHolder extends BaseViewHolder {

    public ActionViewHolder(View itemView) {
        super(itemView);
    }

    public interface ActionListener {

        void onActionClicked();
    }

}
