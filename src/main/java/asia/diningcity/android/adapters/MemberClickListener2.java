/*
 * Opens a member's profile when the view is tapped. It calls the comment adapter's detail fragment
 * with the member captured when this listener was built.
 */
package asia.diningcity.android.adapters;

import android.view.View;

import asia.diningcity.android.model.DCMemberModel;

class MemberClickListener2 implements View.OnClickListener {
    public final CommentAdapter owner;
    public final DCMemberModel member;

    public MemberClickListener2(CommentAdapter commentAdapter, DCMemberModel member) {
        this.owner = commentAdapter;
        this.member = member;
    }

    @Override
    public final void onClick(View view) {
        this.owner.detailFragment.openMemberProfile(this.member);
    }
}
