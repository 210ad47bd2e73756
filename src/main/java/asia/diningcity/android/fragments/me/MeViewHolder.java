/*
 * View holder for the Me screen that adds nothing to BaseViewHolder.
 */
package asia.diningcity.android.fragments.me;

import android.view.View;

class MeViewHolder extends recyclerview.BaseViewHolder {

    public MeViewHolder(View itemView) {
        super(itemView);
    }

}
