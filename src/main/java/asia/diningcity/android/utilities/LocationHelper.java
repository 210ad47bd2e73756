package asia.diningcity.android.utilities;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Pair;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import asia.diningcity.android.activities.MainActivity;
import asia.diningcity.android.rest.ApiClient;
import asia.diningcity.android.viewmodels.PendingRequest;
import asia.diningcity.android.viewmodels.RegionViewModel2;
import asia.diningcity.android.viewmodels.RegionViewModelFactory;
import asia.diningcity.android.viewmodels.ValueViewModel;

import androidx.lifecycle.ViewModelProvider;

import app.enums.BusEvent;
import logging.AppLogger;

import java.util.Iterator;
import java.util.List;

/**
 * Stores each new fix in CurrentLocation, asks for the GPS region to be loaded and posts
 * didGetCurrentLocation.
 */
public class LocationHelper implements LocationListener
{
    public final MainActivity activity;
    public final LocationManager locationManager;
    public final ValueViewModel locationViewModel;
    public final RegionViewModel2 dataViewModel;

    public LocationHelper(MainActivity activity)
    {
        this.activity = activity;
        Object service = activity.getSystemService(Context.LOCATION_SERVICE);
        locationManager = (LocationManager) service;

        // requestLocation builds ValueViewModel the same way, so a request posted for this
        // activity reaches this observer.
        locationViewModel = new ViewModelProvider(activity).get(ValueViewModel.class);
        locationViewModel.liveData.observe(activity, new LocationRequestObserver(this));

        RegionViewModelFactory factory2 = new RegionViewModelFactory(ApiClient.getInstance(activity));
        dataViewModel = new ViewModelProvider(activity, factory2).get(RegionViewModel2.class);
    }

    /**
     * A null activity is ignored.
     */
    public static void requestLocation(FragmentActivity activity)
    {
        if (activity == null)
        {
            return;
        }

        ValueViewModel valueViewModel = new ViewModelProvider(activity).get(ValueViewModel.class);
        PendingRequest request = new PendingRequest();
        request.source = BusEvent.requestGetCurrentLocation;
        PendingRequest pendingRequest = request;
        valueViewModel.setValue(pendingRequest);
    }

    public final void startLocating()
    {
        // This returns only when both checks are non-zero. One passing permission is enough to go
        // on.
        if (ContextCompat.checkSelfPermission(this.activity, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this.activity, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED)
        {
            Object[] objArray = new Object[0];
            String string = "location manager has no permission";
            AppLogger.logger.warn(string, objArray);
            return;
        }

        LocationManager locationManager2 = this.locationManager;
        LocationManager locationManager = locationManager2;
        String string = "network";
        boolean isProviderEnabled = locationManager.isProviderEnabled(string);
        LocationManager locationManager3 = this.locationManager;
        LocationManager locationManager4 = locationManager3;
        String string2 = "gps";
        boolean isProviderEnabled2 = locationManager4.isProviderEnabled(string2);
        boolean isProviderEnabled3 = isProviderEnabled;
        // At least one of gps and network must be enabled.
        if (!isProviderEnabled2 && !isProviderEnabled3)
        {
            Object[] objArray = new Object[0];
            String string3 = "location manager has no provider";
            AppLogger.logger.warn(string3, objArray);
            return;
        }

        // Drops any earlier registration of this listener, so repeated calls do not stack update
        // requests.
        this.locationManager.removeUpdates((LocationListener) this);

        try
        {
            // GPS is tried first. A missing or stale fix asks for live updates with no minimum
            // time and a 1 m minimum distance. Any cached fix, even a stale one, is used at once,
            // and network is then skipped.
            if (true & isProviderEnabled2)
            {
                Pair providerLocation = this.findLastKnownLocation("gps");
                boolean bl = (Boolean) providerLocation.second;
                if (bl)
                {
                    this.locationManager.requestLocationUpdates("gps", (long) 0, 1.0f, (LocationListener) this);
                    Object[] objArray = new Object[0];
                    String message = "location manager wait for gps location change after requested";
                    AppLogger.logger.info(message, objArray);
                }
                if (!(providerLocation.first == null))
                {
                    Location location = (Location) providerLocation.first;
                    LocationHelper.logLocation("last", location);
                    this.updateCurrentLocation((Location) providerLocation.first);
                    return;
                }
            }

            // Reached only when GPS is off or has no cached fix.
            if (isProviderEnabled3)
            {
                Pair providerLocation = this.findLastKnownLocation("network");
                boolean bl3 = (Boolean) providerLocation.second;
                if (bl3)
                {
                    this.locationManager.requestLocationUpdates("network", (long) 0, 1.0f, (LocationListener) this);
                    Object[] objArray = new Object[0];
                    String message = "location manager wait for network location change after requested";
                    AppLogger.logger.info(message, objArray);
                }
                if (!(providerLocation.first == null))
                {
                    Location location = (Location) providerLocation.first;
                    LocationHelper.logLocation("last", location);
                    this.updateCurrentLocation((Location) providerLocation.first);
                    return;
                }
            }
        }

        catch (Exception e)
        {
            Object[] objArray = new Object[0];
            String message = "location manager got error";
            AppLogger.logger.error(message, e, objArray);
        }
    }

    @Override
    public final void onFlushComplete(int requestCode)
    {
    }

    @Override
    public final void onLocationChanged(List locations)
    {
        Iterator iterator = ((Iterable) locations).iterator();
        while (true)
        {
            if (!iterator.hasNext())
            {
                return;
            }

            Object location = iterator.next();
            Location location2 = (Location) location;
            Location it = location2;
            this.onLocationChanged(it);
        }
    }

    @Override
    public final void onLocationChanged(Location location)
    {
        LocationHelper.logLocation("change", location);
        CurrentLocation.latitude = Double.valueOf(location.getLatitude());
        CurrentLocation.longitude = Double.valueOf(location.getLongitude());

        dataViewModel.loadGpsRegion();

        // Stops after the first fresh fix, so a request yields one live update.
        this.locationManager.removeUpdates((LocationListener) this);
        PendingRequest pendingRequest = new PendingRequest();
        pendingRequest.source = BusEvent.didGetCurrentLocation;
        locationViewModel.setValue(pendingRequest);
    }

    @Override
    public final void onProviderDisabled(String provider)
    {
    }

    @Override
    public final void onProviderEnabled(String provider)
    {
    }

    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras)
    {
    }

    // second is true when there is no location or it is older than a minute
    public final Pair findLastKnownLocation(String providerName)
    {
        Location location = this.locationManager.getLastKnownLocation(providerName);
        boolean outdated = false;
        if (!(location == null))
        {
            if (location.getTime() + 60000L < System.currentTimeMillis())
            {
                outdated = true;
            }
            Pair<Location, Boolean> pair = new Pair<>(location, outdated);
            return pair;
        }

        return new Pair(null, true);
    }

    public final void updateCurrentLocation(Location location)
    {
        // An identical stored position skips the region reload and the notification. Coordinates
        // are compared for exact equality.
        Double latitude = CurrentLocation.latitude;
        Double longitude = CurrentLocation.longitude;
        if (!(latitude == null || longitude == null))
        {
            double value = latitude.doubleValue();
            Double locationLatitude = Double.valueOf(location.getLatitude());

            if (value == locationLatitude)
            {
                double value2 = longitude.doubleValue();
                Double locationLongitude = Double.valueOf(location.getLongitude());

                if (value2 == locationLongitude)
                {
                    return;
                }
            }
        }

        CurrentLocation.latitude = Double.valueOf(location.getLatitude());
        CurrentLocation.longitude = Double.valueOf(location.getLongitude());

        dataViewModel.loadGpsRegion();
        PendingRequest pendingRequest = new PendingRequest();
        pendingRequest.source = BusEvent.didGetCurrentLocation;
        locationViewModel.setValue(pendingRequest);
    }

    /**
     * Example output: "location manager last provider:gps lat:31.230000 lng:121.470000
     * time:1700000000000".
     */
    public static void logLocation(String source, Location location)
    {
        Object[] objArray = new Object[] { source, location.getProvider(), location.getLatitude(), location.getLongitude(), location.getTime() };
        AppLogger.logger.info("location manager %s provider:%s lat:%f lng:%f time:%d", objArray);
    }
}
