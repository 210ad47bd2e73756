/*
 * Shows one voucher with its payments (redemptions) in a paged list, plus a refund button whose
 * label and visibility follow the voucher's state. onLoadData merges the voucher details request
 * with the first page of payments. Both results go to VoucherDetailsObserver, and the fragment's
 * fields are then rendered by updateView. The content view is inflated once and cached in
 * rootView. It is detached from its old parent whenever the view is recreated or destroyed.
 * Details requests live in detailsDisposables, which onStop disposes and onResume replaces. The
 * deep-link view model's work lives in listDisposables2 until onDestroy.
 */
package asia.diningcity.android.fragments.vouchers;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.activities.MainActivity;
import asia.diningcity.android.adapters.voucher.VoucherDetailAdapter;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.model.DCPaymentModel;
import asia.diningcity.android.model.DCVoucherModel;
import asia.diningcity.android.rest.ApiClient;
import asia.diningcity.android.utilities.DCLinearLayoutManager;
import asia.diningcity.android.viewmodels.DeepLinkHelper;
import asia.diningcity.android.viewmodels.DeepLinkViewModel;
import asia.diningcity.android.viewmodels.DeepLinkViewModelFactory;
import asia.diningcity.android.viewmodels.ValueViewModel;

import com.airbnb.lottie.LottieAnimationView;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.HashMap;

import app.enums.AppState;
import app.enums.VoucherStatus;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class DCVoucherDetailsFragment extends DCBaseFragment {
    public RecyclerView recyclerView;
    public CardView refundButton;
    public CFTextView refundText;
    public LottieAnimationView loadingAnimation;
    public Toolbar toolbar;
    public View rootView;

    /**
     * Payment rows handed to the adapter with the voucher; the same list instance is passed on
     * every update.
     */
    public final ArrayList<Object> items = new ArrayList<>();
    public VoucherDetailAdapter adapter;
    public ApiClient apiClient;


    /**
     * Set by newInstance; while null, onLoadData does nothing.
     */
    public Integer voucherId;
    /**
     * Must be set before updateView runs, since the status step reads it without a null check.
     */
    public DCVoucherModel voucher = null;
    public DCPaymentModel payment = null;
    public VoucherStatus status = VoucherStatus.available;
    public Integer selectedPaymentId = null;
    public Boolean showQrCode = true;
    public Boolean isProcessing = false;

    /**
     * Reset to 1 on every full load; the first payment page is requested with pageSize rows.
     */
    public int page = 1;
    public final int pageSize;
    public DeepLinkViewModel detailsViewModel;
    /**
     * Activity-scoped, so its liveData is shared with other fragments of the same activity.
     */
    public ValueViewModel listDisposables;
    public CompositeDisposable detailsDisposables;
    public CompositeDisposable listDisposables2;
    public final String TAG;
    public Observer<Object> observer9;

    /**
     * The payment page size is 5. Both composites start empty. onStop disposes the details one and
     * onResume replaces it; onDestroy disposes the list one.
     */
    public DCVoucherDetailsFragment() {
        pageSize = 5;
        detailsDisposables = new CompositeDisposable();
        listDisposables2 = new CompositeDisposable();
        TAG = "DCVoucherDetailsFragment";
    }

    /**
     * Passes the id through a field rather than arguments, so the id exists only on this instance.
     */
    public static DCVoucherDetailsFragment newInstance(final Integer voucherId) {
        DCVoucherDetailsFragment f = new DCVoucherDetailsFragment();
        f.voucherId = voucherId;
        return f;
    }

    @Override
    public final void onLoadData() {
        Integer id = voucherId;
        if (id != null) {
            // Load voucher details merged with the first page of payments
            ApiClient client = this.apiClient;
            // Headers are refreshed before they are read, so the request carries current values.
            client.refreshHeaders();
            HashMap headers = client.headers;
            HashMap queryParams = client.queryParams;
            Observable detailsObservable = client.service.getVoucherDetailsRx(id, headers, queryParams);
            page = 1;
            // Both responses reach the same observer on the main thread, in whatever order they
            // arrive.
            DisposableObserver disposable = (DisposableObserver) Observable.merge(
                            detailsObservable,
                            this.apiClient.getPaymentList(voucherId, Integer.valueOf(1), Integer.valueOf(pageSize))
                    )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new VoucherDetailsObserver(this));
            // Kept in the composite that onStop disposes, so a stop cancels both requests.
            detailsDisposables.add(disposable);
        }
    }

    /**
     * The first call builds and attaches the adapter. Later calls either rebind everything (all)
     * or append a page. The call then derives status and sets the refund button.
     */
    public final void updateView(boolean all) {
        if (adapter == null) {
            Context context = getContext();
            VoucherDetailsActionListener itemListener = new VoucherDetailsActionListener(DCVoucherDetailsFragment.this);
            VoucherDetailsPaginationListener paginationListener = new VoucherDetailsPaginationListener(this);
            VoucherDetailAdapter detailAdapter = new VoucherDetailAdapter();
            detailAdapter.items = new ArrayList<>();
            detailAdapter.context = context;
            detailAdapter.setVoucherData(voucher, selectedPaymentId, items, showQrCode);
            detailAdapter.listener = itemListener;
            detailAdapter.footerListener = paginationListener;
            detailAdapter.inflater = LayoutInflater.from(context);
            adapter = detailAdapter;
            getContext();
            // Orientation 1 is LinearLayoutManager.VERTICAL.
            LinearLayoutManager manager = new DCLinearLayoutManager();
            manager.setOrientation(1);
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(adapter);
        } else {
            if(all){
                adapter.setVoucherData(voucher, selectedPaymentId, items, showQrCode);
                adapter.notifyDataSetChanged();
            } else {
                // The new redemptions follow the old rows, above the footer; on the last page the footer
                // leaves, so the whole list is redrawn then.
                int pos = adapter.items.size();
                adapter.setVoucherData(voucher, selectedPaymentId, items, showQrCode);
                if (showQrCode) {
                    adapter.notifyItemRangeInserted(pos, adapter.items.size() - pos);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        }

    	// update status
    	if (voucher.getUsed()) {
            // The checks run in order: used, then expired, then payment status, so a used voucher
            // counts as consumed even if it was refunded.
            status = VoucherStatus.consumed;
        } else if (voucher.getExpired()) {
            status = VoucherStatus.expired;
        } else if (voucher.getPaymentStatus() != null && (voucher.getPaymentStatus().toLowerCase().equals("refunded") || voucher.getPaymentStatus().toLowerCase().equals("refunding"))) {
            if (voucher.getPaymentStatus().toLowerCase().equals("refunded")) {
                status = VoucherStatus.refunded;
            } else {
                status = VoucherStatus.refunding;
            }
        } else {
            status = VoucherStatus.available;
        }

        // update button text
        refundButton.setEnabled(true);
        // Each refund state shows its own label. The loading animation is hidden so the text is
        // seen.
        if (status == VoucherStatus.refunding || status == VoucherStatus.refunded) {
            // Refund states always show the button, labelled with the status text.
            refundButton.setVisibility(View.VISIBLE);
            refundText.setText(status.getString(getContext()));
            loadingAnimation.setVisibility(View.INVISIBLE);
            refundText.setVisibility(View.VISIBLE);
        } else {
            refundText.setText(R.string.detail_action);
            // Null canRefund is treated as false and hides the button.
            if (this.voucher != null && this.voucher.getCanRefund() != null && this.voucher.getCanRefund()) {
                refundButton.setVisibility(View.VISIBLE);
                loadingAnimation.setVisibility(View.INVISIBLE);
                refundText.setVisibility(View.VISIBLE);
            } else {
                refundButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.createContentView(inflater, container, savedInstanceState);
        // The cached rootView skips inflation and loading on later view creations, so data is
        // fetched once per instance.
        if( this.rootView == null ) {
            this.rootView = inflater.inflate(R.layout.fragment_dc_voucher_details, container, false);
            toolbar = this.rootView.findViewById(R.id.toolbar);

            ((MainActivity)getActivity()).setSupportActionBar(toolbar);
            ((MainActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The navigation listener is cleared here; ToolbarSetupRunnable is posted from onStart
            // after 500 ms.
            toolbar.setNavigationOnClickListener(null);
            toolbar.setTitle("");


            TextView v = this.rootView.findViewById(R.id.page_title);
            v.setText(R.string.detail_title);

            refundButton = this.rootView.findViewById(R.id.refundButton);
            refundButton.setOnClickListener(new RefundButtonClickListener(DCVoucherDetailsFragment.this));
            refundButton.setVisibility(View.GONE);

            refundText = this.rootView.findViewById(R.id.refundText);
            loadingAnimation = this.rootView.findViewById(R.id.loadingAnimation);


            recyclerView = this.rootView.findViewById(R.id.recyclerView);

            apiClient = ApiClient.getInstance(this.getContext());

            // The repository is given listDisposables2, which lives until onDestroy.
            DeepLinkHelper factory = new DeepLinkHelper(AppState.application, listDisposables2);
            // Scoped to this fragment, with a helper that owns listDisposables2.
            detailsViewModel = new ViewModelProvider(DCVoucherDetailsFragment.this, new DeepLinkViewModelFactory(factory)).get(DeepLinkViewModel.class);

            listDisposables = new ViewModelProvider(requireActivity()).get(ValueViewModel.class);
            observer9 = new UpdateNeededObserver(this);

            onLoadData();
        } else {
            // Detaches the cached view from its previous parent so it can be returned again
            // without a parent conflict.
            ViewGroup parent = (ViewGroup) this.rootView.getParent();
            if (parent != null) {
                parent.removeView( this.rootView );
            }
        }

        // These observers are registered on every view creation and tied to the view's lifecycle,
        // so they stop when the view is destroyed.
        listDisposables.liveData.observe(getViewLifecycleOwner(), observer9);

        detailsViewModel.alerts.observe(getViewLifecycleOwner(), new DeepLinkObserver(DCVoucherDetailsFragment.this));
        detailsViewModel.events.observe(getViewLifecycleOwner(), new WebLinkObserver(DCVoucherDetailsFragment.this));

        return this.rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Detaching here lets createContentView reuse the same rootView on the next view creation.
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

        // onStop disposes the details composite, so a new one is made here for work started after
        // resuming. Details that did not arrive before the stop are requested again.
        if (detailsDisposables != null && detailsDisposables.isDisposed()) {
            detailsDisposables = new CompositeDisposable();
            if (voucher == null) {
                onLoadData();
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        new Handler(Looper.getMainLooper()).postDelayed(new ToolbarSetupRunnable(DCVoucherDetailsFragment.this), 500L);
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (detailsDisposables != null && !detailsDisposables.isDisposed()) {
            // Cancels in-flight details and payment requests; onResume makes a new composite,
            // because a disposed one disposes anything added to it.
            detailsDisposables.dispose();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Ends the work held by the deep-link helper, which lives for the fragment rather than its
        // view.
        if (listDisposables2 != null && !listDisposables2.isDisposed()) {
            listDisposables2.dispose();
        }
    }
}
