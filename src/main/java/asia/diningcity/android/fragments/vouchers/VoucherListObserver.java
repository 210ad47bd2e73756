/*
 * Observer for one page of vouchers in DCSelectVoucherFragment. onNext appends the active vouchers
 * to fragment.vouchers and sets canLoadMore from the page size. On the first page, onComplete
 * builds the adapter and attaches it to the recycler view. On later pages it points the existing
 * adapter at the grown list and notifies it. Clearing isLoading at the end lets
 * VoucherPaginationListener request the next page.
 */
package asia.diningcity.android.fragments.vouchers;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;

import asia.diningcity.android.adapters.voucher.VoucherMixedAdapter;
import asia.diningcity.android.model.DCVoucherModel;
import asia.diningcity.android.model.DCVouchersResponseModel;
import asia.diningcity.android.utilities.DCLinearLayoutManager;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

class VoucherListObserver extends DisposableObserver {

    public final DCSelectVoucherFragment fragment;

    public VoucherListObserver(DCSelectVoucherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {
        // The first completed load finds no adapter yet and creates one; every later page reuses
        // it.
        if (fragment.voucherAdapter == null) {
            Context context = fragment.getContext();

            Boolean canLoadMore = fragment.canLoadMore;

            // Vouchers are selectable only when the fragment has no restaurantId.
            Boolean selectable = fragment.restaurantId == null;
            VoucherActionListener listener = new VoucherActionListener(fragment);
            VoucherPaginationListener footerListener = new VoucherPaginationListener(fragment);

            VoucherMixedAdapter adapter = new VoucherMixedAdapter();
            new ArrayList<>();
            adapter.context = context;
            adapter.vouchers = fragment.vouchers;
            adapter.hasFooter = canLoadMore;
            adapter.listener = listener;
            adapter.footerListener = footerListener;
            adapter.selectable = selectable;
            adapter.inflater = LayoutInflater.from(context);
            fragment.voucherAdapter = adapter;

            fragment.getContext();
            LinearLayoutManager linearLayoutManager = new DCLinearLayoutManager();
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            fragment.recyclerView.setLayoutManager(linearLayoutManager);
            fragment.recyclerView.setAdapter(fragment.voucherAdapter);
        } else {
            // The count is read before the adapter gets the new list, so prevSize marks where the
            // appended vouchers begin.
            int prevSize = fragment.voucherAdapter.getItemCount();

            Boolean canLoadMore = fragment.canLoadMore;

            fragment.voucherAdapter.vouchers = fragment.vouchers;
            fragment.voucherAdapter.hasFooter = canLoadMore;
            fragment.voucherAdapter.notifyItemInserted(prevSize);
        }

        // isLoading is cleared only after the adapter is updated, so a footer tap cannot start
        // another load while the list is being refreshed.
        fragment.isLoading = false;
    }

    @Override
    public void onNext(Object value) {
        DCVouchersResponseModel responseModel = ((DCVouchersResponseModel) value);
        if (responseModel.getVouchers() != null) {
            if (responseModel.getApplicableCount() != null) {
                responseModel.getApplicableCount();
            }

            // Inactive vouchers are dropped from the list, but the page is counted before
            // filtering, so a full page keeps pagination going.
            List<DCVoucherModel> items = responseModel.getVouchers().stream().filter(item -> item.isActive()).collect(Collectors.toList());
            fragment.canLoadMore = responseModel.getVouchers().size() >= fragment.pageSize;
            fragment.vouchers.addAll(items);
        } else {
            // A response without a voucher list ends pagination.
            fragment.canLoadMore = false;
        }
    }

    @Override
    public void onError(Throwable e) {
        if (e.getLocalizedMessage() != null) {
            Log.e(fragment.logTag, e.getLocalizedMessage());
        }

        // An error also ends pagination, so later footer taps request nothing.
        fragment.canLoadMore = false;
    }
}
