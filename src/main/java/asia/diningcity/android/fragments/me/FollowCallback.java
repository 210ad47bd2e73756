/*
 * Handles the reply to a follow or unfollow request made from one row of DCFollowersFragment's
 * member list, and keeps the fragment's members list, adapter and count text in step with the
 * server's answer. The callback holds the row's member and position, so both success and error can
 * clear that member's proceedFollowing flag and redraw the row. On the following list, a member
 * the server reports as no longer followed is removed and totalCount is lowered. On any other
 * list, the row is replaced by the returned model.
 */
package asia.diningcity.android.fragments.me;

import android.util.Log;

import asia.diningcity.android.adapters.MemberAdapter;
import asia.diningcity.android.model.DCMemberModel;
import callbacks.ResultCallback;
import app.enums.FollowRelation;

class FollowCallback implements ResultCallback<DCMemberModel> {

    public final DCFollowersFragment fragment;
    public final DCMemberModel member;
    public final Integer position;

    public FollowCallback(DCFollowersFragment fragment, DCMemberModel member, Integer position) {
        this.fragment = fragment;
        this.member = member;
        this.position = position;
    }

    @Override
    public final void onSuccess(DCMemberModel result) {

        DCFollowersFragment fragment = this.fragment;
        // A detached fragment has no context, so the reply is dropped before anything changes,
        // including the member's proceedFollowing flag.
        if (fragment.getContext() == null) return;

        member.setProceedFollowing(false);
        if (result != null) {

            if (fragment.followType == FollowRelation.following) {

                if (!result.getFollowing()) {

                    fragment.members.remove(member);
                    MemberAdapter memberAdapter = fragment.adapter;
                    memberAdapter.members = fragment.members;
                    memberAdapter.hasFooter = fragment.hasMore;
                    memberAdapter.notifyDataSetChanged();

                    fragment.totalCount--;
                    // The count is clamped at zero: from 0 it drops to -1, is reset to 0, and the
                    // count text is not redrawn.
                    if (fragment.totalCount >= 0) {
                        DCFollowersFragment.updateCountText(fragment);
                    }
                    else {
                        fragment.totalCount = 0;
                    }
                }
            }
            else {
                // The returned model replaces the row only when position lies inside the list;
                // notifyItemChanged runs either way.
                if (position < fragment.members.size()) {
                    fragment.members.set(position, result);
                }
                MemberAdapter memberAdapter = fragment.adapter;
                memberAdapter.members = fragment.members;
                memberAdapter.hasFooter = fragment.hasMore;
                memberAdapter.notifyItemChanged(position);
            }
        }
        else {
            // With no result the list is left as it is, and the row is redrawn so the cleared
            // proceedFollowing flag shows.
            fragment.adapter.notifyItemChanged(position);
        }
    }

    @Override
    public final void onError(String message) {
        Log.e(fragment.tag, message);
        member.setProceedFollowing(false);
        fragment.adapter.notifyItemChanged(position);
    }
}
