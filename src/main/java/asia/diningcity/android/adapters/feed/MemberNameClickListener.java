/*
 * Sends a tap on a review author's nickname to the feed fragment as a user click with the author's
 * member id, the same way the avatar does.
 */
package asia.diningcity.android.adapters.feed;

import android.view.View;

import asia.diningcity.android.fragments.feed.DCFeedsFragment;
import asia.diningcity.android.model.DCMemberModel;

class MemberNameClickListener implements View.OnClickListener {
    public final FeedReviewAdapter adapter;
    public final DCMemberModel member;

    public MemberNameClickListener(FeedReviewAdapter adapter, DCMemberModel member) {
        this.adapter = adapter;
        this.member = member;
    }

    @Override
    public void onClick(View view) {
        DCFeedsFragment feedFragment = this.adapter.feedFragment;
        // The member id is read at tap time from the member captured when the row was bound.
        feedFragment.onUserClicked(member.getId());
    }
}
