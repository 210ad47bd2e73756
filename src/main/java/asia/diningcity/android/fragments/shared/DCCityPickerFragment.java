/*
 * Shows a list of recommended regions to pick a city from, with a fast scroller, a back button and
 * a current-location button. createContentView loads the list through regionService and
 * CityListCallback, and starts a location request if coarse location is already granted. Location
 * updates arrive through a ValueViewModel shared with the activity and observed by
 * CityPickerLocationObserver. onResume fetches the region for CurrentLocation's coordinates when
 * both are known and passes it to CityPickerRegionSubscriber, while permission results for request
 * code 1 either show a settings prompt or request location and close the picker.
 */
package asia.diningcity.android.fragments.shared;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.enums.AnalyticsEvent;
import asia.diningcity.android.R;
import asia.diningcity.android.adapters.AdapterUtils;
import asia.diningcity.android.adapters.city.CityListAdapter;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.model.DCRegionModel;
import asia.diningcity.android.rest.ApiClient;
import asia.diningcity.android.rest.DiningCityRestClient;
import asia.diningcity.android.utilities.CurrentLocation;
import asia.diningcity.android.utilities.LocationHelper;
import asia.diningcity.android.viewmodels.MatomoTracker;
import asia.diningcity.android.viewmodels.ValueViewModel;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import app.rx.android.SchedulerHolder;
import io.reactivex.rxjava3.observers.DisposableObserver;
import androidx.core.content.ContextCompat;

import androidx.lifecycle.ViewModelProvider;
import com.reddit.indicatorfastscroll.FastScrollerView;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class DCCityPickerFragment extends DCBaseFragment {

    public final String tag = DCCityPickerFragment.class.getSimpleName();
    public View rootView;
    public DiningCityRestClient regionService;

    public CityListAdapter cityAdapter;
    public List cities = new ArrayList<>();

    public ApiClient apiClient;

    public CompositeDisposable disposables = new CompositeDisposable();

    public ValueViewModel viewModel;
    /**
     * Created once with the view; it is registered on every view creation, and onDestroyView
     * removes it.
     */
    public Observer observer;

    /**
     * Set to true when coarse location is granted at view creation, or when a grant arrives while
     * a provider is enabled; nothing here sets it back to false.
     */
    public Boolean locationPermissionGranted = false;

    public TextView tvTitle;
    public RecyclerView rvCity;
    public FastScrollerView fastScrollerView;

    /**
     * When it is non-null and has a name, the title shows that name each time the view is created.
     */
    public DCRegionModel selectedRegion;

    public final void loadCities() {
        // Uses the coordinates in CurrentLocation at the time of the call; onResume calls this
        // only when both are non-null.
        final DisposableObserver subscriber = apiClient
                .getGPSRegion(CurrentLocation.latitude, CurrentLocation.longitude)
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerHolder.getScheduler())
                .subscribeWith(new CityPickerRegionSubscriber(this));
        disposables.add(subscriber);
    }

    @Override
    public final View createContentView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.createContentView(inflater, container, savedInstanceState);

        // The view is inflated and bound once and then reused; on reuse it is detached from its
        // old parent before being returned.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_city_picker, container, false);

            tvTitle = rootView.findViewById(R.id.tv_title);
            rvCity = rootView.findViewById(R.id.recycler_view);
            fastScrollerView = rootView.findViewById(R.id.fastscroller);

            // Scoped to the activity, so the picker shares one ValueViewModel with other screens
            // of that activity.
            viewModel = new ViewModelProvider(requireActivity()).get(ValueViewModel.class);
            observer = new CityPickerLocationObserver(this);
            regionService = DiningCityRestClient.getInstance(this.getContext());
            apiClient = ApiClient.getInstance(getContext());

            tvTitle.setOnClickListener(new CityPickerConfirmListener(this));
            rootView.findViewById(R.id.btn_back).setOnClickListener(new CityPickerClickListener(this, 0));
            rootView.findViewById(R.id.btn_get_current_location).setOnClickListener(new CityPickerClickListener(this, 1));

            // The recommended regions load before the permission check, so the list appears
            // whether or not location is available.
            onLoadData();

            // Only coarse location is checked; if it is already granted, location is requested
            // without prompting.
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                this.locationPermissionGranted = true;
                LocationHelper.requestLocation(getActivity());
            }
        } else {
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }

        // Observed with the view lifecycle owner, so each view creation adds the observer again
        // and onDestroyView removes it.
        viewModel.liveData.observe(getViewLifecycleOwner(), observer);

        if (getContext() != null) {
            if (selectedRegion != null) {
                if (selectedRegion.getName() != null) {
                    tvTitle.setText(selectedRegion.getName());
                }
            }
        }

        return rootView;
    }

    @Override
    public final void onPermissionDenied(int requestCode) {
        // Clears the base class's pending flag for any request code; only code 1 goes on to the
        // settings dialog.
        this.isPermissionPending = false;
        switch (requestCode) {
            case 1:
                if (getActivity() == null) return;

                if (getContext() != null) {
                    showConfirmDialog(getContext(), getString(R.string.no_location_access), getString(R.string.could_not_get_current_location_hint), getString(R.string.go_to_settings), getString(R.string.btn_ok), false, new PermissionSettingsCallback(this));
                }
                break;
        }
    }

    @Override
    public final void onPermissionGranted(int requestCode) {
        switch (requestCode) {
            case 1: {
                if (getActivity() == null) return;

                final LocationManager locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
                if (locationManager == null) return;

                // If neither the GPS nor the network provider is on, it returns without requesting
                // location or closing the picker.
                if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) && !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
                    return;

                // Permission is granted at this point, so the flag is set before the request.
                this.locationPermissionGranted = true;
                if (this.locationPermissionGranted) {
                    LocationHelper.requestLocation(getActivity());
                }

                // The picker closes right after the request is sent, without waiting for a
                // location.
                popFragment();
            }
            break;
        }
    }

    @Override
    public final void onLoadData() {
        regionService.fetchRecommendedRegions(new CityListCallback(this));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        if (viewModel != null && viewModel.liveData != null && observer != null) {
            viewModel.liveData.removeObserver(observer);
        }

        if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        final MatomoTracker tracker = MatomoTracker.getInstance();
        AdapterUtils.applyId(AnalyticsEvent.screenRegionsList, tracker, this.tag)
                .trackScreen(AnalyticsEvent.screenRegionsList.id());

        setStatusBarColor2(R.color.dcPink, true, false);
        hideMainTabBar();

        // Only a disposed set is replaced; onStop always disposes it, so this runs after every
        // stop.
        if (disposables != null && disposables.isDisposed()) {
            disposables = new CompositeDisposable();
        }

        // The coordinate-based region lookup runs on each resume once CurrentLocation has both
        // values.
        if (CurrentLocation.latitude != null && CurrentLocation.longitude != null) {
            loadCities();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();

        // Disposing drops any pending region request, so CityPickerRegionSubscriber receives
        // nothing after the screen stops.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }
}
