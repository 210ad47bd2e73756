/*
 * Bottom-sheet dialog that lists deal cards in a vertical RecyclerView through DealCardAdapter,
 * with this sheet as the click listener. It caches its inflated root the same way the deal page
 * does: a cached root is detached and returned by onCreateView, detached again in onDestroyView,
 * and its height is reset from a dimension in every onStart.
 */
package asia.diningcity.android.fragments.deals;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.DCPureBottomSheetDialogFragment;
import asia.diningcity.android.R;
import asia.diningcity.android.adapters.DealCardAdapter;
import asia.diningcity.android.model.DCDealItemModel;
import asia.diningcity.android.rest.DiningCityRestClient;
import asia.diningcity.android.utilities.DCLinearLayoutManager;

public class DCDealSheetFragment extends DCPureBottomSheetDialogFragment implements DealCardAdapter.OnDealClickListener {
    /**
     * Cached inflated root; while it is non-null, onCreateView returns it instead of inflating
     * again.
     */
    public View rootView;
    public RecyclerView recyclerView;
    public DealCardAdapter adapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = this.rootView;
        // A view can have only one parent, so the cached root is removed from its old container
        // before it is returned.
        if (rootView != null) {
            if (rootView.getParent() != null) {
                ((ViewGroup) this.rootView.getParent()).removeView(this.rootView);
            }
            return this.rootView;
        }
        this.rootView = inflater.inflate(R.layout.layout_dcdeal_sheet_fragment, container, false);
        this.recyclerView = (RecyclerView) this.rootView.findViewById(R.id.recycler_view_3);
        getContext();
        LinearLayoutManager manager = new DCLinearLayoutManager();
        // The value 1 is LinearLayoutManager.VERTICAL, so the cards stack top to bottom.
        manager.setOrientation(1);
        this.recyclerView.setLayoutManager(manager);
        Context context = getContext();
        this.adapter = new DealCardAdapter(context, null, this);
        // Tells RecyclerView that its own size does not change when the adapter contents change,
        // so it can skip relayout for those changes.
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setAdapter(this.adapter);
        LinearLayout titleLayout = (LinearLayout) this.rootView.findViewById(R.id.title_layout);
        TextView titleText = (TextView) this.rootView.findViewById(R.id.title_text_4);
        DiningCityRestClient.getInstance(getContext());
        throw null;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Detached so a later onCreateView can attach the cached root again.
        View view = this.rootView;
        if (view != null && view.getParent() != null) {
            ((ViewGroup) this.rootView.getParent()).removeView(this.rootView);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The height is reapplied from a dimension resource on each start, overriding the inflated
        // height. This needs rootView to have been set by onCreateView.
        this.rootView.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.dimen_height);
    }

    @Override
    public final void onDealClick(DCDealItemModel deal) {
    }

    public interface DealSheetListener {
    }
}
