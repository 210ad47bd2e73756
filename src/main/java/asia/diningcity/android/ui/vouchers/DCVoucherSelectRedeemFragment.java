/*
 * Shows the vouchers that can be selected and redeemed for one voucher info, loading both the info
 * and the list through VoucherRepository and rendering them in a DCVouchersView. onViewCreated
 * fires the two requests. VoucherInfoCallback and VoucherListCallback store their results in the
 * public fields and call refreshVouchers, which rebinds the view with whatever is stored so far.
 * Redemption goes through VoucherSelectListener, which reuses this fragment's repository. The
 * disposable bag is disposed in onDestroyView and recreated in onResume or onViewCreated.
 */
package asia.diningcity.android.ui.vouchers;

import callbacks.VoucherActionCallback;

import app.enums.AppState;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import asia.diningcity.android.R;
import asia.diningcity.android.activities.MainActivity;
import asia.diningcity.android.customs.DCVouchersView;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.model.DCVoucherInfoModel;
import asia.diningcity.android.ui.vouchers.repositories.VoucherRepository;

import java.util.List;

public class DCVoucherSelectRedeemFragment extends DCBaseFragment {

    public CompositeDisposable disposable = new CompositeDisposable();
    public DCVoucherInfoModel selectedVoucher;
    /**
     * Filled by VoucherListCallback. It stays null until the first list result arrives, and
     * refreshVouchers passes it on as it is.
     */
    public List vouchers;
    public VoucherRepository voucherRepository;
    public VoucherActionCallback selectListener;
    /**
     * Set only by a failed redemption that carries a non-empty message. A later successful refetch
     * leaves it as it is.
     */
    public String errorMessage;
    /**
     * Set by the caller before the view is created. Both values go to the two requests in
     * onViewCreated and again to the list refetch after a successful redemption.
     */
    public Integer pageIndex;
    public Integer pageSize;

    public View rootView;
    public Toolbar toolbar;
    public DCVouchersView vouchersView;

    /**
     * Called after each result. Because info and list arrive in either order, the view is rebound
     * with both fields every time, and either one may still be null. Each call creates a new
     * VoucherSelectListener.
     */
    public static void refreshVouchers(DCVoucherSelectRedeemFragment fragment) {
        fragment.vouchersView.bind(fragment.selectedVoucher, fragment.vouchers, fragment.errorMessage, true, false, new VoucherSelectListener(fragment));
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.createContentView(inflater, container, savedInstanceState);

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_voucher_select_redeem, container, false);
            toolbar = rootView.findViewById(R.id.toolbar);

            // Without an attached activity the toolbar is not made the action bar. The cast
            // requires the host to be MainActivity.
            if (getActivity() != null) {
                ((MainActivity) getActivity()).setSupportActionBar(toolbar);
                ((MainActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }


            // The real back handler is installed in onStart.
            toolbar.setNavigationOnClickListener(null);
            toolbar.setTitle(R.string.dc_redeem_vouchers);

            vouchersView = rootView.findViewById(R.id.vouchersView);

            // The repository keeps the bag that is current at first inflation. It is recreated in
            // onViewCreated when that bag has been disposed.
            voucherRepository = new VoucherRepository(AppState.application, disposable);
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // After onViewCreated the bag is normally live, so this only fills in a missing or
        // disposed bag.
        if (disposable == null || disposable.isDisposed()) {
            disposable = new CompositeDisposable();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Back navigation pops this fragment through DCBaseFragment.popFragment. A new listener is
        // set on every start.
        toolbar.setNavigationOnClickListener(new VoucherSelectBackListener(this));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both requests ask for the caller's restaurant (pageIndex) and deal (pageSize), and their
        // results may arrive in either order.
        if (disposable == null || disposable.isDisposed()) {
            // onDestroyView disposed the bag before this view was recreated, so both a new bag and
            // a repository bound to it are needed before the requests.
            disposable = new CompositeDisposable();
            voucherRepository = new VoucherRepository(AppState.application, disposable);
        }
        voucherRepository.getVoucherInfo(pageSize, pageIndex, new VoucherInfoCallback(this));
        // Each result triggers its own refresh, so the view is bound twice per load.
        voucherRepository.getVouchers(pageIndex, pageSize, new VoucherListCallback(this));
    }
}
