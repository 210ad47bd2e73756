/*
 * Shows the empty-collection message with a show-all label chosen by guide type, and forwards taps
 * on that label to a listener.
 */
package asia.diningcity.android.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.global.DCGuideType;

public class DCCollectionNoResultViewHolder extends RecyclerView.ViewHolder {

    private CFTextView showAllDealsTextView;

    public DCCollectionNoResultViewHolder(View itemView) {
        super(itemView);

        showAllDealsTextView = itemView.findViewById(R.id.showAllDealsTextView);
    }

    public void bindData(DCGuideType guideType, final DCCollectionNoResultViewListener listener) {
        // Any guide type other than deal, including null, gets the restaurants label.
        if (guideType == DCGuideType.deal) {
            showAllDealsTextView.setText(R.string.collection_show_all_deals);
        } else {
            showAllDealsTextView.setText(R.string.collection_show_all_restaurants);
        }

        // The click listener is replaced on every bind, so a recycled view reports to the latest
        // listener.
        showAllDealsTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener, a tap does nothing.
                if (listener == null) {
                    return;
                }

                listener.onCollectionNoResultViewShowAllClicked();
            }
        });
    }

    // DCCollectionNoResultViewHolder listener
    public interface DCCollectionNoResultViewListener {
        void onCollectionNoResultViewShowAllClicked();
    }
}
