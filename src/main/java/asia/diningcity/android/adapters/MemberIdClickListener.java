/*
 * Forwards a tap to the reviews adapter's reviewListener as a user click. The listener carries
 * only the id of the member fixed at construction.
 */
package asia.diningcity.android.adapters;

import android.view.View;

import asia.diningcity.android.model.DCMemberModel;

class MemberIdClickListener implements View.OnClickListener {
    public final ReviewsAdapter2 owner;
    public final DCMemberModel member;

    public MemberIdClickListener(ReviewsAdapter2 reviewsAdapter, DCMemberModel member) {
        this.owner = reviewsAdapter;
        this.member = member;
    }

    @Override
    public final void onClick(View view) {
        this.owner.reviewListener.onUserClicked(this.member.getId());
    }
}
