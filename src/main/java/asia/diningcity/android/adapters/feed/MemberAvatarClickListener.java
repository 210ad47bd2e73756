/*
 * Sends a tap on a review author's avatar to the feed fragment as a user click with the author's
 * member id.
 */
package asia.diningcity.android.adapters.feed;

import android.view.View;

import asia.diningcity.android.fragments.feed.DCFeedsFragment;
import asia.diningcity.android.model.DCMemberModel;

class MemberAvatarClickListener implements View.OnClickListener {
    public final FeedReviewAdapter adapter;
    public final DCMemberModel member;

    public MemberAvatarClickListener(FeedReviewAdapter adapter, DCMemberModel member) {
        this.adapter = adapter;
        this.member = member;
    }

    @Override
    public void onClick(View view) {
        DCFeedsFragment feedFragment = this.adapter.feedFragment;
        // The member is the one captured when the row was bound, so a recycled row gets a new
        // listener with its own member.
        feedFragment.onUserClicked(member.getId());
    }
}
