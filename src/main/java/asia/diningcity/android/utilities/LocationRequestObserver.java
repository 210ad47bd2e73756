package asia.diningcity.android.utilities;

import androidx.lifecycle.Observer;

import asia.diningcity.android.viewmodels.PendingRequest;

import app.enums.BusEvent;

/**
 * Starts locating only for requestGetCurrentLocation.
 */
public final class LocationRequestObserver implements Observer
{
    public final LocationHelper helper;

    public LocationRequestObserver(LocationHelper helper)
    {
        this.helper = helper;
    }

    @Override
    public final void onChanged(Object object)
    {
        LocationHelper helper = this.helper;
        // Any other value, including didGetCurrentLocation and null, is ignored.
        if (object instanceof PendingRequest
                && ((PendingRequest) object).source == BusEvent.requestGetCurrentLocation)
        {
            helper.startLocating();
        }
    }
}
