/*
 * Lets the user pick a payment channel from a two-column grid. createContentView inflates the
 * layout only once and keeps it in rootView; later calls detach that same view from its old parent
 * and return it instead of inflating again. onLoadData either shows cachedMethods straight away or
 * requests the available channels on an IO thread and delivers them to PaymentMethodsObserver2 on
 * the SchedulerHolder scheduler. That subscription is tracked in disposables: onStop disposes it,
 * and onResume replaces the container and reloads if no adapter was set yet.
 */
package asia.diningcity.android.fragments.shared;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.activities.MainActivity;
import asia.diningcity.android.adapters.PaymentChannelAdapter;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.rest.ApiClient;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import app.enums.PaymentMethod;
import app.rx.android.SchedulerHolder;

import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class DCPaymentMethodsFragment extends DCBaseFragment {
    public View rootView;
    public Toolbar toolbar;
    /**
     * When non-empty, onLoadData shows this list without any network request.
     */
    public List cachedMethods;
    public List methods;
    public RecyclerView recyclerView;
    public PaymentMethodListener listener;
    public CompositeDisposable disposables = new CompositeDisposable();
    public ApiClient paymentService;
    /**
     * query, page, pageSize and offset are passed unchanged to getNewAvailablePaymentChannels, and
     * nothing in this class assigns them.
     */
    public String query;
    public Integer page;
    public Integer pageSize;
    public Integer offset;



    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.createContentView(inflater, container, savedInstanceState);

        // Keeping rootView lets the list survive back navigation. A View can have only one parent,
        // so a reused view must be removed from its old parent before it is returned again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.dc_view_fragment_payment_methods, container, false);
            toolbar = rootView.findViewById(R.id.toolbar);
            ((MainActivity) getActivity()).setSupportActionBar(toolbar);
            ((MainActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(null);
            toolbar.setTitle(null);

            ((CFTextView) rootView.findViewById(R.id.title)).setText(R.string.BookingPayByMethodsPageTitle);

            ImageView closeButton = rootView.findViewById(R.id.closeButton);
            recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);

            // paymentService is set only on first inflation, so onLoadData's network path depends
            // on createContentView having run first.
            paymentService = ApiClient.getInstance(getContext());
            onLoadData();
        } else {
            if (rootView.getParent() != null) {
                ((ViewGroup)rootView.getParent()).removeView(rootView);
            }
        }

        return rootView;
    }

    public interface PaymentMethodListener {
        void onPaymentMethodSelected(PaymentMethod method);
    }

    /**
     * Binds whatever is in methods at call time, so methods must be assigned before this is
     * called.
     */
    public final void setupRecyclerView() {
        PaymentChannelAdapter adapter = new PaymentChannelAdapter(getContext(),
                methods,
                new PaymentMethodsChannelSelectListener(this));
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(),2);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public final void onLoadData() {
        if (cachedMethods != null && !cachedMethods.isEmpty()) {
            methods = cachedMethods;
            setupRecyclerView();
            return;
        }

        // Subscribing on Schedulers.io keeps the request off the main thread, while observeOn
        // returns the results to the scheduler that SchedulerHolder supplies.
        DisposableObserver loadGallery = paymentService.getNewAvailablePaymentChannels(query, page, pageSize, null, offset)
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerHolder.getScheduler())
                .subscribeWith(new PaymentMethodsObserver2(this));
        disposables.add(loadGallery);
    }

    @Override
    public final void onDestroyView()
    {
        super.onDestroyView();

        if (rootView != null && rootView.getParent() != null)
            ((ViewGroup)rootView.getParent()).removeView(rootView);
    }

    @Override
    public final void onStart() {
        super.onStart();

        Handler handler = new Handler(Looper.getMainLooper());
        // Runs PaymentMethodsToolbarSetup on the main thread 500 ms after every start.
        handler.postDelayed(new PaymentMethodsToolbarSetup(this), 500L);
    }

    @Override
    public final void onResume() {
        super.onResume();
        setStatusBarColor2(R.color.colorPrimaryDark, true, false);

        // In RxJava, a disposed CompositeDisposable immediately disposes anything added to it, so
        // a fresh one is needed before onLoadData can subscribe again.
        if (disposables == null || disposables.isDisposed()) {
            disposables = new CompositeDisposable();
            // A request disposed by onStop before its list was shown is made again.
            if (recyclerView != null && recyclerView.getAdapter() == null) {
                onLoadData();
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }
}
