/*
 * Handles the two actions of the review popup that ReviewMoreClickListener opens, using that
 * listener's adapter, review and position. Both actions first dismiss the adapter's popup window.
 * The first shows a confirmation dialog with delete and cancel labels and hands it a
 * MemberActionCallback built on this object. The second calls reviewListener.onEditClicked when a
 * listener is set.
 */
package asia.diningcity.android.adapters;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.TintedPairView.DualActionListener;
import asia.diningcity.android.fragments.DCBaseFragment;

class ReviewDeleteListener implements DualActionListener {

    public final ReviewMoreClickListener holder;

    public ReviewDeleteListener(ReviewMoreClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onFirst() {
        ReviewMoreClickListener listener = holder;
        listener.adapter.popupWindow.dismiss();
        DCBaseFragment.showConfirmDialog(
                listener.adapter.context,
                listener.adapter.context.getResources().getString(R.string.text_delete_review),
                null,
                listener.adapter.context.getResources().getString(R.string.text_delete),
                listener.adapter.context.getResources().getString(R.string.text_action_cancel),
                true,
                new MemberActionCallback(this)
        );
    }

    @Override
    public void onSecond() {
        ReviewMoreClickListener listener = holder;
        listener.adapter.popupWindow.dismiss();
        if (listener.adapter.reviewListener != null) {
            listener.adapter.reviewListener.onEditClicked(listener.review, listener.position);
        }
    }

}
