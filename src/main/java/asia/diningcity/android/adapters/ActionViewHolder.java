package asia.diningcity.android.adapters;

import android.view.View;

import K1.l0_2;

/**
 * Wraps only the item view. ActionListener carries a single action callback.
 */
public class ActionViewHolder extends l0_2 {

    public ActionViewHolder(View itemView) {
        super(itemView);
    }

    public interface ActionListener {

        void onActionClicked();
    }

}
