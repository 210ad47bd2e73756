/*
 * Shows the unread message count as a badge on the Me fragment and publishes it to
 * memberViewModel.counter. The badge text, width, end margin and the fragment's badge offset are
 * chosen by the range of the count, while the counter is set for every value, including zero.
 * Errors are only logged.
 */
package asia.diningcity.android.fragments.me;

import android.view.View;
import android.widget.RelativeLayout;

import asia.diningcity.android.R;
import asia.diningcity.android.model.DCMemberInnerMsgUnreadModel;

import io.reactivex.rxjava3.observers.DisposableObserver;

import logging.AppLogger;

class UnreadCountObserver extends DisposableObserver {
    public final DCMeFragment fragment;

    public UnreadCountObserver(DCMeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {

        AppLogger.logger.d("get unread messages error", e);

    }

    @Override
    public void onNext(Object o) {

        DCMemberInnerMsgUnreadModel model = (DCMemberInnerMsgUnreadModel) o;
        // A null model counts as zero, which hides the badge.
        final int count = model != null ? model.getUnreadCount() : 0;
        if (count <= 0) {
            fragment.tvBadge.setVisibility(View.GONE);
            fragment.setBadgeOffset(0);
        } else {
            fragment.tvBadge.setVisibility(View.VISIBLE);
            // The cast requires the badge's parent to be a RelativeLayout.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) fragment.tvBadge.getLayoutParams();
            // Examples: 7 shows "7" at width m_15 with end margin m_15_25 and offset 0; 42 shows
            // "42" at width m_18_5, margin 0, offset m_15_25; 150 shows "99+" at width m_21_25
            // with a negative m_15_25 margin and offset m_17.
            if (count < 10) {

                fragment.tvBadge.setText(String.valueOf(count));
                layoutParams.width = fragment.getResources().getDimensionPixelSize(R.dimen.m_15);
                layoutParams.setMarginEnd(fragment.getResources().getDimensionPixelSize(R.dimen.m_15_25));
                fragment.setBadgeOffset(0);

            } else if (count < 100) {

                fragment.tvBadge.setText(String.valueOf(count));
                layoutParams.width = fragment.getResources().getDimensionPixelSize(R.dimen.m_18_5);
                layoutParams.setMarginEnd(0);
                fragment.setBadgeOffset(fragment.getResources().getDimensionPixelSize(R.dimen.m_15_25));
            } else {
                fragment.tvBadge.setText("99+");
                layoutParams.width = fragment.getResources().getDimensionPixelSize(R.dimen.m_21_25);
                layoutParams.setMarginEnd(-fragment.getResources().getDimensionPixelSize(R.dimen.m_15_25));
                fragment.setBadgeOffset(fragment.getResources().getDimensionPixelSize(R.dimen.m_17));
            }
            // The changed params only take effect once they are set back on the view.
            fragment.tvBadge.setLayoutParams(layoutParams);
        }

        fragment.memberViewModel.counter.setValue(count);
    }

}
