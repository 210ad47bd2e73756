package asia.diningcity.android.component;

import K1.l0_2;

import android.view.View;

/**
 * Wraps itemView and adds nothing to its base class.
 */
public class SimpleViewHolder extends l0_2 {

    public SimpleViewHolder(View itemView) {
        super(itemView);
    }

}
