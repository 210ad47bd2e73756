package asia.diningcity.android.viewmodels;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import asia.diningcity.android.rest.ApiClientRx;

/** Makes the {@link LocationViewModel} with the REST client it loads the GPS region through. */
public class LocationViewModelFactory implements ViewModelProvider.Factory {
    public final ApiClientRx apiClientRx;

    public LocationViewModelFactory(ApiClientRx apiClientRx) {
        this.apiClientRx = apiClientRx;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new LocationViewModel(apiClientRx);
    }
}
