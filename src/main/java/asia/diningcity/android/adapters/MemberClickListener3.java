/*
 * Opens the profile of the member captured at bind time, through the comment adapter's
 * detailFragment, when the view it is set on is tapped.
 */
package asia.diningcity.android.adapters;

import android.view.View;

import asia.diningcity.android.model.DCMemberModel;

class MemberClickListener3 implements View.OnClickListener {

    public final CommentAdapter adapter;
    public final DCMemberModel member;

    public MemberClickListener3(CommentAdapter adapter, DCMemberModel member) {
        this.adapter = adapter;
        this.member = member;
    }

    @Override
    public void onClick(View v) {
        adapter.detailFragment.openMemberProfile(member);
    }

}
