/*
 * Handles the two buttons of the report popup. The first reports the review and the second reports
 * its author. Both close the popup first and then send the matching target type and id to the feed
 * fragment, as long as that id and the fragment are present.
 */
package asia.diningcity.android.adapters.feed;

import app.enums.TargetType;

import asia.diningcity.android.customs.TwoButtonView;
import asia.diningcity.android.fragments.feed.DCFeedsFragment;

class ReportActionListener implements TwoButtonView.TwoButtonListener {
    public final OtherReviewMenuClickListener parent;

    public ReportActionListener(OtherReviewMenuClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onFirst() {
        OtherReviewMenuClickListener listener = this.parent;

        // The popup is dismissed before the id check, so it closes even when there is nothing to
        // report.
        listener.adapter.reportMenu.dismiss();
        if (listener.review.getId() == null) {
            return;
        } else {
            DCFeedsFragment feedFragment = listener.adapter.feedFragment;
            if (feedFragment != null) {
                // A review report opens the report sheet directly.
                feedFragment.showReportSheet(TargetType.review, listener.review.getId());
            }
        }
    }

    @Override
    public void onSecond() {
        OtherReviewMenuClickListener listener = this.parent;

        listener.adapter.reportMenu.dismiss();
        // A review without a member, or a member without an id, only closes the popup.
        if (listener.member != null) {
            if (listener.member.getId() == null) {
                return;
            } else {
                DCFeedsFragment feedFragment = listener.adapter.feedFragment;
                if (feedFragment != null) {
                    // A member report goes through the fragment's report-after-login path rather
                    // than the sheet used for reviews.
                    feedFragment.reportAfterLogin(TargetType.member, listener.member.getId());
                }
            }
        }

    }
}
