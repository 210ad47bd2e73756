/*
 * Follows the member held by the owning review adapter, through its list fragment. Both are read
 * at click time, so the click uses whatever the adapter holds then.
 */
package asia.diningcity.android.adapters;

import android.view.View;

class ListClickListener implements View.OnClickListener {

    public final ReviewListAdapter owner;

    public ListClickListener(ReviewListAdapter owner) {
        this.owner = owner;
    }


    @Override
    public final void onClick(View view) {
        owner.listFragment.followMember(owner.member);
    }
}
