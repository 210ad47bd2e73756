/*
 * Forwards a tap on a draft's edit view to the adapter's current action listener as an edit
 * request for the captured draft key. While no listener is set, the tap does nothing.
 */
package asia.diningcity.android.adapters.me;

import android.view.View;

class DraftEditClickListener implements View.OnClickListener {
    public final String draftKey;
    public final DraftReviewsAdapter adapter;

    public DraftEditClickListener(DraftReviewsAdapter draftReviewsAdapter, String str) {
        this.adapter = draftReviewsAdapter;
        this.draftKey = str;
    }

    @Override
    public final void onClick(View view) {
        DraftReviewsAdapter.DraftActionListener draftActionListener = this.adapter.listener;
        if (draftActionListener != null) {
            draftActionListener.onEdit(this.draftKey);
        }
    }
}
