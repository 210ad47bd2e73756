package asia.diningcity.android.fragments.me;

import android.view.View;

class MeViewHolder extends K1.l0_2 {

    public MeViewHolder(View itemView) {
        super(itemView);
    }

}
