/*
 * Gets the device location once per request and publishes it to the app through an activity-scoped
 * event bus. A requestGetCurrentLocation event, onResume or onPermissionGranted triggers
 * updateLocation. It uses a cached fix from GPS first, then from network, and asks that provider
 * for a live update when its fix is missing or over a minute old. Each new position is written to
 * DCLocationUtils, refreshes LocationViewModel and posts didGetCurrentLocation, while onPause and
 * the first live fix stop updates.
 */
package asia.diningcity.android.utilities;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.location.LocationListenerCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.enums.BusEvent;
import asia.diningcity.android.rest.ApiClientRx;
import asia.diningcity.android.model.DCEventBusLiveDataModel;
import asia.diningcity.android.viewmodels.DCEventBusViewModel;
import asia.diningcity.android.viewmodels.LocationViewModel;
import asia.diningcity.android.viewmodels.LocationViewModelFactory;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * Tied to one activity; the host must call onResume, onPause and onPermissionGranted itself,
 * because the manager registers for no lifecycle callbacks.
 */
public class DCLocationManager implements LocationListenerCompat {

    private final FragmentActivity activity;
    private final DCEventBusViewModel<Object> eventBus;
    private final LocationViewModel locationViewModel;

    private final LocationManager locationManager;

    public DCLocationManager(@NonNull FragmentActivity activity) {
        this.activity = activity;
        this.locationManager = (LocationManager) this.activity.getSystemService(Context.LOCATION_SERVICE);

        // The bus ViewModel is scoped to the activity, so requestUpdateLocation with the same
        // activity reaches this observer; other event types and classes are ignored.
        this.eventBus = new ViewModelProvider(this.activity).get(DCEventBusViewModel.class);
        this.eventBus.getEventBusValue().observe(this.activity, obj -> {
            if (!(obj instanceof DCEventBusLiveDataModel)) return;

            DCEventBusLiveDataModel model = (DCEventBusLiveDataModel) obj;
            if (model.getType() == BusEvent.requestGetCurrentLocation) {
                updateLocation();
            }
        });

        LocationViewModelFactory factory = new LocationViewModelFactory(ApiClientRx.getInstance(this.activity));
        this.locationViewModel = new ViewModelProvider(this.activity, factory).get(LocationViewModel.class);
    }

    public void onResume() {
        this.updateLocation();
    }

    public void onPause() {
        // Drops any pending live request so the listener is not called while the activity is
        // paused.
        this.locationManager.removeUpdates(this);
    }

    public void onPermissionGranted() {
        this.updateLocation();
    }

    private void notifyLocationChanged() {
        DCEventBusLiveDataModel model = new DCEventBusLiveDataModel();
        model.setType(BusEvent.didGetCurrentLocation);
        this.eventBus.setEventBusValue(model);
    }

    private void printLocation(String source, @NonNull Location location) {
        Timber.i("location manager %s provider:%s lat:%f lng:%f time:%d",
                source,
                location.getProvider(),
                location.getLatitude(),
                location.getLongitude(),
                location.getTime());
    }

    @Override
    public void onLocationChanged(@NonNull Location location) {
        this.printLocation("change", location);
        DCLocationUtils.setLatitude(location.getLatitude());
        DCLocationUtils.setLongitude(location.getLongitude());
        this.locationViewModel.doRefresh();
        // Updates are one-shot: the listener unregisters after the first live fix, which is stored
        // even if it equals the previous one, and the next request comes from updateLocation.
        this.locationManager.removeUpdates(this);
        this.notifyLocationChanged();
    }

    private boolean hasCoarsePermission() {
        return ActivityCompat.checkSelfPermission(this.activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private boolean hasFinePermission() {
        return ActivityCompat.checkSelfPermission(this.activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns the cached fix and whether a live update is needed; for example a fix at 100000 ms
     * checked at 170000 ms gives 160000 < 170000, so true, while at 150000 ms it is false. No
     * cached fix always needs an update.
     */
    private Pair<Location, Boolean> getLastKnownLocation(String provider) {
        Location location = this.locationManager.getLastKnownLocation(provider);
        boolean needUpdate = true;
        if (location != null) {
            // A cached location older than one minute needs a fresh update
            needUpdate = location.getTime() + TimeUnit.MINUTES.toMillis(1) < System.currentTimeMillis();
            return new Pair<>(location, needUpdate);
        }

        return new Pair<>(null, needUpdate);
    }

    private void innerRequestUpdateLocation(String provider) {
        // Minimum interval 0 ms and minimum distance 1 m, so the first fix the provider produces
        // is delivered.
        this.locationManager.requestLocationUpdates(provider, 0, 1, this);
    }

    private void updateLocation() {
        // Either coarse or fine permission is enough to go on.
        if (!hasCoarsePermission() && !hasFinePermission()) {
            Timber.e("location manager has no permission");
            return;
        }

        boolean isNetworkEnabled = this.locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        boolean isGPSEnabled = this.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!isNetworkEnabled && !isGPSEnabled) {
            Timber.e("location manager has no provider");
            return;
        }

        // Clears an earlier request so only the providers chosen below stay registered.
        this.locationManager.removeUpdates(this);
        try {
            if (isGPSEnabled) {
                Pair<Location, Boolean> pair = this.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                if (pair.second) {
                    this.innerRequestUpdateLocation(LocationManager.GPS_PROVIDER);
                    Timber.i("location manager wait for gps location change after requested");
                }

                // A cached GPS fix wins and the network provider is skipped, even while a live GPS
                // update is pending for a stale fix.
                if (pair.first != null) {
                    this.printLocation("last", pair.first);
                    this.updateLocation(pair.first);
                    return;
                }
            }

            if (isNetworkEnabled) {
                Pair<Location, Boolean> pair = this.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                if (pair.second) {
                    this.innerRequestUpdateLocation(LocationManager.NETWORK_PROVIDER);
                    Timber.i("location manager wait for network location change after requested");
                }

                if (pair.first != null) {
                    this.printLocation("last", pair.first);
                    this.updateLocation(pair.first);
                }
            }
        } catch (Exception e) {
            // Failures from the location calls, such as a SecurityException, are only logged and
            // end the attempt.
            Timber.e(e, "location manager got error");
        }
    }

    /**
     * Applies a cached fix only when it differs from the stored coordinates, so repeating the same
     * fix neither refreshes the view model nor posts events; == unboxes the stored Doubles and
     * compares exact values.
     */
    private void updateLocation(@NonNull Location location) {
        if (DCLocationUtils.getLatitude() != null && DCLocationUtils.getLongitude() != null &&
                DCLocationUtils.getLatitude() == location.getLatitude() && DCLocationUtils.getLongitude() == location.getLongitude()) {
            return;
        }
        DCLocationUtils.setLatitude(location.getLatitude());
        DCLocationUtils.setLongitude(location.getLongitude());
        this.locationViewModel.doRefresh();
        this.notifyLocationChanged();
    }

    /**
     * Lets any screen ask for a location without holding the manager; a null activity is ignored,
     * and the request is served by a DCLocationManager observing the same activity's bus.
     */
    public static void requestUpdateLocation(@Nullable FragmentActivity activity) {
        if (activity == null) return;
        DCEventBusViewModel<Object> eventBus = new ViewModelProvider(activity).get(DCEventBusViewModel.class);
        DCEventBusLiveDataModel model = new DCEventBusLiveDataModel();
        model.setType(BusEvent.requestGetCurrentLocation);
        eventBus.setEventBusValue(model);
    }
}
