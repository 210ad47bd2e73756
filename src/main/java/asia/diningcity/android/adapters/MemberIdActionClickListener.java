/*
 * Reports a tap on a member's view to the reviews adapter's reviewListener. It passes only the id
 * of the member captured when this listener was built.
 */
package asia.diningcity.android.adapters;

import android.view.View;

import asia.diningcity.android.model.DCMemberModel;

class MemberIdActionClickListener implements View.OnClickListener {
    public final ReviewsAdapter2 owner;
    public final DCMemberModel member;

    public MemberIdActionClickListener(ReviewsAdapter2 reviewsAdapter2, DCMemberModel member) {
        this.owner = reviewsAdapter2;
        this.member = member;
    }

    @Override
    public final void onClick(View view) {
        this.owner.reviewListener.onUserClicked(this.member.getId());
    }
}
