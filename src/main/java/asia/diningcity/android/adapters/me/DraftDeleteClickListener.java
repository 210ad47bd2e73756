/*
 * Forwards a tap on a draft's discard view to the adapter's action listener as a delete request
 * for the key given at construction. While the adapter has no listener, the tap does nothing.
 */
package asia.diningcity.android.adapters.me;

import android.view.View;

class DraftDeleteClickListener implements View.OnClickListener {
    public final String draftKey;
    public final DraftReviewsAdapter adapter;

    public DraftDeleteClickListener(DraftReviewsAdapter draftReviewsAdapter, String str) {
        this.adapter = draftReviewsAdapter;
        this.draftKey = str;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read from the adapter on each tap, so one set after binding still
        // receives the request.
        DraftReviewsAdapter.DraftActionListener draftActionListener = this.adapter.listener;
        if (draftActionListener != null) {
            draftActionListener.onDelete(this.draftKey);
        }
    }
}
