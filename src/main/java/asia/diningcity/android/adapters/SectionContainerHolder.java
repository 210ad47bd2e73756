/*
 * View holder for a section that shows vouchers in a nested vertical RecyclerView. setupList
 * builds a fresh VoucherAdapter from the given context, items and listener, then installs it with
 * a vertical layout manager on the list found by id.
 */
package asia.diningcity.android.adapters;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.utilities.DCLinearLayoutManager;

import callbacks.DealActionListener;
import recyclerview.BaseViewHolder;

import java.util.List;

/**
 * Holder hosting a vertical list of vouchers.
 */
public class SectionContainerHolder extends BaseViewHolder {

    public final RecyclerView list;
    public VoucherAdapter adapter;

    public SectionContainerHolder(View itemView) {
        super(itemView);
        list = itemView.findViewById(R.id.rv_vouchers);
    }

    /** Wires an inner adapter+layout-manager onto this section's list view. */
    public final void setupList(Context context, List items, DealActionListener restaurantActionListener) {
        // Each call replaces the previous adapter. Its fields are filled before setAdapter because
        // VoucherAdapter reads vouchers and context when the list counts and inflates rows.
        adapter = new VoucherAdapter();
        adapter.context = context;
        adapter.vouchers = items;
        adapter.listener = restaurantActionListener;

        LinearLayoutManager llm = new DCLinearLayoutManager();
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        list.setLayoutManager(llm);
        list.setAdapter(adapter);
    }
}
