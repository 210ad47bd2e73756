/*
 * Shows a bottom sheet listing the user's collections, fetched one page at a time through
 * DiningCityRestClient. On its first call, onCreateView inflates the view and requests page 1.
 * updateAdapter builds the CollectionAdapter the first time it runs and refreshes it on later
 * calls. The adapter's action row calls onActionClicked, which requests the next page. The page
 * counter and the requesting and showAddItem flags are shared across these steps.
 */
package asia.diningcity.android.fragments.home;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.DCPureBottomSheetDialogFragment;
import asia.diningcity.android.R;
import asia.diningcity.android.adapters.ActionViewHolder;
import asia.diningcity.android.adapters.CollectionAdapter;
import asia.diningcity.android.model.DCCollectionModel;
import asia.diningcity.android.rest.DiningCityRestClient;
import asia.diningcity.android.utilities.DCLinearLayoutManager;
import asia.diningcity.android.utilities.ViewResourcesKt;

import java.util.ArrayList;

public class DCAddToCollectionSheetFragment extends DCPureBottomSheetDialogFragment implements ActionViewHolder.ActionListener, CollectionAdapter.Listener {

    public final String logTag = "DCAddToCollectionSheetFragment";

    /**
     * Receiver for a chosen collection; the listener field holds one.
     */
    public interface OnCollectionSelectedListener {
        void onCollectionSelected(DCCollectionModel collectionModel);
    }

    public View rootView;
    public RecyclerView recyclerView;
    public CollectionAdapter adapter;
    /**
     * Holds every loaded collection. The adapter is given this same list object, not a copy.
     */
    public ArrayList collections;
    /**
     * When false, onActionClicked ignores taps, and updateAdapter passes false on to the adapter.
     */
    public Boolean showAddItem = true;
    /**
     * Set just before a next-page fetch so that taps during that fetch are ignored.
     */
    public Boolean requesting = false;
    /**
     * One-based page index, so the first request asks for page 1.
     */
    public int page = 1;

    public DiningCityRestClient restClient;
    public OnCollectionSelectedListener listener;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new TransparentBackgroundOnShowListener(dialog));

        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The view is inflated and page 1 is fetched only on the first call. A kept rootView is
        // instead detached from its old parent, because Android refuses to add a view that already
        // has a parent.
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.fragment_add_to_collection, container, false);
            this.recyclerView = rootView.findViewById(R.id.list);
            View closeIndicator = this.rootView.findViewById(R.id.close_indicator);
            closeIndicator.setOnClickListener(new FragmentClickListener(this, 0));

            this.restClient = DiningCityRestClient.getInstance(getContext());

            this.collections = new ArrayList();
            this.restClient.fetchCollections(this.page, new AddToCollectionLoadCallback(this));
        } else if (this.rootView.getParent() != null) {
            ((ViewGroup) this.rootView.getParent()).removeView(this.rootView);
        }

        return this.rootView;
    }

    /**
     * Static helper that takes the fragment as _this. currentSize is the list size before the
     * latest page was added, or -1 to force a full refresh.
     */
    public static void updateAdapter(DCAddToCollectionSheetFragment _this, int currentSize) {
        // A detached fragment returns here, so no adapter is built without a context.
        if (_this.getContext() == null) {
            return;
        }

        if (_this.adapter == null) {
            CollectionAdapter collectionAdapter = new CollectionAdapter();
            collectionAdapter.context = _this.getContext();
            collectionAdapter.collections = _this.collections;
            collectionAdapter.showAddItem = _this.showAddItem;
            collectionAdapter.actionListener = _this;
            collectionAdapter.fragment = _this;
            _this.adapter = collectionAdapter;

            // Only the first call attaches the adapter and a vertical layout manager to
            // recyclerView. Later calls reuse both.
            LinearLayoutManager layoutManager = new DCLinearLayoutManager();
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            _this.recyclerView.setLayoutManager(layoutManager);
            _this.recyclerView.setAdapter(_this.adapter);
        } else {
            _this.adapter.collections = _this.collections;
            _this.adapter.showAddItem = _this.showAddItem;

            // Example: 10 items before and 25 after gives i(15, 10). An unchanged size, -1, or
            // the last page (its add row goes) calls f instead.
            if (currentSize == -1 || _this.collections.size() == currentSize || !_this.showAddItem) {
                _this.adapter.f();
            } else {
                _this.adapter.i(_this.collections.size() - currentSize, currentSize);
            }
        }
    }

    @Override
    public final void onActionClicked() {
        // Returns while a fetch is in flight, or when no further page is offered.
        if (this.requesting) {
            return;
        }

        if (!this.showAddItem) {
            return;
        }

        this.requesting = true;

        // The page is advanced before the fetch, so the first tap asks for page 2 after the
        // initial page 1.
        this.page++;
        this.restClient.fetchCollections(this.page, new AddToCollectionLoadCallback(this));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Detaching here lets the kept rootView be attached again in the next onCreateView.
        if (this.rootView != null && this.rootView.getParent() != null) {
            ((ViewGroup) this.rootView.getParent()).removeView(this.rootView);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();

        View view = this.rootView;
        // Sets the sheet view's height to 286 dp in pixels. This relies on rootView already
        // existing, which holds because onCreateView runs before onStart.
        view.getLayoutParams().height = ViewResourcesKt.viewDpToPx(view, 286f);
    }

}
