/*
 * Handles the follow button on a member row. On each tap it picks follow or unfollow from the
 * adapter's follow relation and the member's following flag. It then passes the member and its row
 * position to the adapter's followersFragment.
 */
package asia.diningcity.android.adapters;

import android.view.View;

import app.enums.FollowRelation;

import asia.diningcity.android.model.DCMemberModel;

class MemberAdapterFollowClickListener implements View.OnClickListener
{
    public final Integer position;
    public final DCMemberModel member;
    public final MemberAdapter.MemberViewHolder holder;

    public MemberAdapterFollowClickListener(MemberAdapter.MemberViewHolder holder, DCMemberModel member, Integer position)
    {
        this.holder = holder;
        this.member = member;
        this.position = position;
    }

    @Override
    public final void onClick(View view)
    {
        MemberAdapter adapter = this.holder.adapter;

        // The member's own following flag matters only in the follower list; any other relation
        // always unfollows.
        if (adapter.followType == FollowRelation.follower)
        {
            // A null following flag counts as not followed, so it triggers follow rather than
            // unfollow.
            if (this.member.getFollowing() == null || !this.member.getFollowing())
            {
                adapter.followersFragment.followMember(this.member, this.position);
            }
            else
            {
                adapter.followersFragment.unfollowMember(this.member, this.position);
            }
        }
        else
        {
            adapter.followersFragment.unfollowMember(this.member, this.position);
        }
    }
}
