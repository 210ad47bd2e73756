/*
 * Live data observer that reloads the city picker's list when a PendingRequest with the
 * didGetCurrentLocation source arrives; other value types, a null source and other events are
 * ignored.
 */
package asia.diningcity.android.fragments.shared;

import androidx.lifecycle.Observer;

import app.enums.BusEvent;
import asia.diningcity.android.viewmodels.PendingRequest;

class CityPickerLocationObserver implements Observer {

    public final DCCityPickerFragment fragment;

    public CityPickerLocationObserver(DCCityPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        // A value that is not a PendingRequest becomes null here, which skips all handling.
        Object request = value instanceof PendingRequest ? value : null;
        if (request != null) {
            PendingRequest pendingRequest = (PendingRequest) request;
            BusEvent source = pendingRequest.source;
            if (source == null) {
                return;
            }

            switch(source) {
                case didGetCurrentLocation:
                    this.fragment.loadCities();
                    break;
                default:
                    return;
            }
        }

    }
}
