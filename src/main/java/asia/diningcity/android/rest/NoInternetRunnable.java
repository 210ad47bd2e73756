package asia.diningcity.android.rest;

import app.enums.AppState;
import app.enums.BusEvent;

import asia.diningcity.android.viewmodels.PendingRequest;
import asia.diningcity.android.viewmodels.ValueViewModel;

import androidx.lifecycle.ViewModelProvider;

/**
 * Runs on the UI thread when a call finds no network: posts an internetConnectionError request to
 * the main activity's shared ValueViewModel, whose screens then show the no-internet overlay.
 */
class NoInternetRunnable implements Runnable {
    public final ForbiddenResponseInterceptor interceptor;

    public NoInternetRunnable(ForbiddenResponseInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    @Override
    public final void run() {
        if (AppState.mainActivity == null)
            return;
        ValueViewModel viewModel = new ViewModelProvider(AppState.mainActivity).get(ValueViewModel.class);
        PendingRequest request = new PendingRequest();
        request.source = BusEvent.internetConnectionError;
        viewModel.setValue(request);
    }
}
