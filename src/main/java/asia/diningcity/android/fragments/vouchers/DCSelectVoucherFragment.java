/*
 * Fetches, page by page, the vouchers available for redemption and keeps them in a shared list.
 * The view is inflated once and reused. Each onResume recreates the disposable container if it has
 * been disposed, then resets paging through onReady and requests the first page. Results reach
 * VoucherListObserver on the main thread. onStop clears pending subscriptions, so requests started
 * before the stop deliver nothing afterwards.
 */
package asia.diningcity.android.fragments.vouchers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.adapters.voucher.VoucherMixedAdapter;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.rest.ApiClient;
import asia.diningcity.android.viewmodels.MatomoTracker;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class DCSelectVoucherFragment extends DCBaseFragment {

    public final String logTag = "DCSelectVoucherFragment";

    public View rootView;

    public RecyclerView recyclerView;

    public VoucherMixedAdapter voucherAdapter;

    public String restaurantSlug;
    public Integer cityId;
    public Integer restaurantId;

    /**
     * Shared with the observer; emptied in onReady before each fresh load.
     */
    public final ArrayList vouchers = new ArrayList();

    public ApiClient apiService;

    /**
     * Paging starts at page 1 with 10 items per page. canLoadMore and isLoading are reset to their
     * starting values in onReady.
     */
    public Integer currentPage = 1;
    public final Integer pageSize = 10;
    public Boolean canLoadMore = true;
    public Boolean isLoading = false;

    public String trackingId;

    /**
     * Holds in-flight requests. It is cleared on stop and replaced on resume only if it has been
     * disposed.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    public DCRedeemProcessSheetFragment processSheet;

    public DCSelectVoucherFragment() {}

    @Override
    public final View createContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.createContentView(inflater, container, savedInstanceState);

        if (rootView == null) {
            // Inflate the layout for this fragment
            rootView = inflater.inflate(R.layout.fragment_dc_select_available_voucher, container, false);

            recyclerView = rootView.findViewById(R.id.recycler_view);
            // The API client is fetched only on the first inflation and reused with the cached
            // view.
            apiService = ApiClient.getInstance(getContext());
        } else {
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }

        return rootView;
    }

    @Override
    public final void onReady() {
        this.canLoadMore = true;
        this.isLoading = false;
        this.vouchers.clear();
        this.currentPage = 1;

        loadVouchers();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        MatomoTracker.getInstance().trackLabel("DCSelectVoucherFragment", trackingId);

        // Guards the next load, which adds to this container.
        if (disposables == null || disposables.isDisposed()) {
            disposables = new CompositeDisposable();
        }

        // Runs on every resume, so coming back to this screen always reloads from the first page.
        this.onReady();
    }

    @Override
    public final void onStop() {
        super.onStop();

        if (disposables != null && !disposables.isDisposed()) {
            // clear disposes the pending requests but leaves the container usable, so the check in
            // onResume normally keeps the same instance.
            disposables.clear();
        }
    }

    public final void loadVouchers() {
        // The request runs on the io scheduler and its results arrive on the main thread. cityId
        // is sent only when restaurantId is set; with a null restaurantId both filters go out as
        // null.
        DisposableObserver disposable = apiService.getAvailableVouchersBody(
            this.restaurantSlug,
            this.restaurantId != null ? this.cityId : null,
            this.restaurantId,
            this.currentPage,
            this.pageSize
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new VoucherListObserver(this));

        // Registered so that onStop can cancel it.
        disposables.add(disposable);
    }
}
