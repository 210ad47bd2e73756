/*
 * Forwards a benefit-row tap to the adapter's listener with the holder's layout position.
 */
package asia.diningcity.android.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class BenefitClickListener implements View.OnClickListener {
    public final BenefitAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    public BenefitClickListener(BenefitAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        if (adapter.listener == null) {
            return;
        }

        // The position is read when the tap happens, so it reflects where the row is laid out now,
        // not where it was bound.
        adapter.listener.onBenefitSelected(holder.getLayoutPosition());
    }
}
