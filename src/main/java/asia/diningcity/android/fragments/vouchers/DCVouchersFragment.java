/*
 * Lists the member's vouchers in three sections: available, used and expired. The empty view shows
 * when all three are empty. loadVouchers clears the sections and merges three requests. Each
 * result is tagged with its status by VoucherPageMapper and delivered to VoucherPageSubscriber on
 * the main thread, and updateView renders the lists. The content view is inflated once and cached.
 * An activity-scoped ValueViewModel is observed for each view with VoucherUpdatedObserver.
 * Requests are kept in disposables28 until onDestroy.
 */
package asia.diningcity.android.fragments.vouchers;

import app.enums.VoucherStatus;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.activities.MainActivity;
import asia.diningcity.android.adapters.voucher.VoucherSectionAdapter;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.rest.ApiClient;
import asia.diningcity.android.utilities.DCLinearLayoutManager;
import asia.diningcity.android.viewmodels.ValueViewModel;

import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class DCVouchersFragment extends DCBaseFragment {

    public LinearLayout emptyView;
    public RecyclerView recyclerView;
    public Toolbar toolbar;
    public View rootView;
    /** Told of a picked voucher when a screen opens the list to choose one; the member menu sets none. */
    public Object listener;

    public VoucherSectionAdapter adapter;
    /**
     * Reset to 1 by each full load; only the expired request takes a page number here.
     */
    public int pageNumber = 1;
    public Boolean isLoading = false;
    public String keyword;
    /**
     * Passed to the adapter; it decides whether an append is an insert or a full redraw.
     */
    public Boolean hasMore = true;
    /**
     * These three lists are read by the adapter through setSections and cleared at the start of
     * each load.
     */
    public final ArrayList<Object> availableVouchers = new ArrayList<>();
    public final ArrayList<Object> usedVouchers = new ArrayList<>();
    public final ArrayList<Object> expiredVouchers = new ArrayList<>();

    /**
     * Final and never replaced, so once onDestroy disposes it, it stays disposed for this fragment
     * instance.
     */
    public final CompositeDisposable disposables28 = new CompositeDisposable();

    public ValueViewModel viewModel;
    public Observer<Object> observer10;

    public ApiClient apiClient;
    public final String TAG;

    public DCVouchersFragment() {
        TAG = "DCVouchersFragment";
    }

    public final void updateView(boolean all) {
        // Returns before the adapter is built, so adapter can stay null while the lists are empty.
        if(availableVouchers.isEmpty() && usedVouchers.isEmpty() && expiredVouchers.isEmpty()) {
            // No vouchers: hide list and show empty view
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            return;
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }

        if (adapter == null) {
            Context context = getContext();
            VoucherListCallbackImpl callback = new VoucherListCallbackImpl(this);
            VoucherListLoadMoreListener loadMoreListener = new VoucherListLoadMoreListener(this);
            VoucherSectionAdapter sectionAdapter = new VoucherSectionAdapter();
            sectionAdapter.items = new ArrayList<>();
            sectionAdapter.context = context;
            sectionAdapter.setSections(availableVouchers, usedVouchers, expiredVouchers, hasMore);
            sectionAdapter.listener = callback;
            sectionAdapter.footerListener = loadMoreListener;
            sectionAdapter.inflater = LayoutInflater.from(context);
            adapter = sectionAdapter;
            getContext();
            LinearLayoutManager manager = new DCLinearLayoutManager();
            manager.setOrientation(1);
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(adapter);
        } else {
            if(all) {
                adapter.setSections(availableVouchers, usedVouchers, expiredVouchers, hasMore);
                adapter.notifyDataSetChanged();
            } else {
                // The new vouchers follow the old rows, above the footer; on the last page the footer
                // leaves, so the whole list is redrawn then.
                int pos = adapter.items.size();
                adapter.setSections(availableVouchers, usedVouchers, expiredVouchers, hasMore);
                if (hasMore) {
                    adapter.notifyItemRangeInserted(pos, adapter.items.size() - pos);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Clears all sections before the requests start, so the lists hold only the new results once
     * they arrive.
     */
    public final void loadVouchers() {
        availableVouchers.clear();
        usedVouchers.clear();
        expiredVouchers.clear();

        Observable availableObservable = this.apiClient.getAvailableVouchersRx(keyword).map(new VoucherPageMapper(VoucherStatus.available));
        Observable usedObservable = this.apiClient.getUsedVouchersRx(keyword).map(new VoucherPageMapper(VoucherStatus.consumed));
        // Reset before subscribing, so the page count matches the first page requested below.
        pageNumber = 1;

        // The three responses reach one subscriber in arrival order, not in section order.
        DisposableObserver disposable = (DisposableObserver) Observable.merge(availableObservable, usedObservable, this.apiClient.getExpiredVouchersRx(Integer.valueOf(1), keyword).map(new VoucherPageMapper(VoucherStatus.expired)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new VoucherPageSubscriber(this));
        // disposables28 is never replaced, so a load after onDestroy is disposed as soon as it is
        // added.
        disposables28.add(disposable);
    }

    @Override
    public final void onLoadData() {
        loadVouchers();
    }

    @Override
    public final View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation, wiring and the first load happen only once per instance; later creations
        // reuse the cached view.
        if( this.rootView == null ) {
            this.rootView = inflater.inflate(R.layout.fragment_dc_vouchers, container, false);
            toolbar = this.rootView.findViewById(R.id.toolbar);

            ((MainActivity)getActivity()).setSupportActionBar(toolbar);
            ((MainActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(null);
            toolbar.setTitle("");


            TextView v = this.rootView.findViewById(R.id.page_title);
            v.setText(R.string.vouchers_title);
            emptyView = this.rootView.findViewById(R.id.emptyView);
            recyclerView = this.rootView.findViewById(R.id.recyclerView);

            CardView viewVoucherButton = this.rootView.findViewById(R.id.viewVoucherButton);
            viewVoucherButton.setOnClickListener(new VoucherRedeemClickListener(DCVouchersFragment.this));

            // Taken from the activity, so updates posted by other screens of the same activity
            // reach observer10.
            viewModel = new ViewModelProvider(requireActivity()).get(ValueViewModel.class);
            observer10 = new VoucherUpdatedObserver(this);

            this.apiClient = ApiClient.getInstance(this.getContext());
            loadVouchers();
        } else {
            ViewGroup parent = (ViewGroup) this.rootView.getParent();
            if (parent != null) {
                parent.removeView( this.rootView );
            }
        }

        // Registered on every view creation; onDestroyView removes it again.
        viewModel.liveData.observe(getViewLifecycleOwner(), observer10);

        return this.rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        
        // Each part is null-checked, since onDestroyView can run before createContentView has set
        // them.
        if (viewModel != null && viewModel.liveData != null && observer10 != null) {
            viewModel.liveData.removeObserver(observer10);
        }
        
        if( this.rootView != null ) {
            ViewGroup parent = (ViewGroup) this.rootView.getParent();
            if (parent != null) {
                parent.removeView( this.rootView );
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        hideMainTabBar();
        setStatusBarColor2(R.color.white , true, false);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The navigation listener cleared in createContentView is set 500 ms after start by
        // ToolbarNavigationSetter.
        new Handler(Looper.getMainLooper()).postDelayed(new ToolbarNavigationSetter(DCVouchersFragment.this), 500L);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (disposables28 != null && !disposables28.isDisposed()) {
            disposables28.dispose();
        }
    }

}
