package asia.diningcity.android.rest;

import app.enums.AppState;

import asia.diningcity.android.viewmodels.ValueViewModel;

import androidx.lifecycle.ViewModelProvider;

/**
 * Runs on the UI thread and hands the interceptor's latest 403 body to the main activity's shared
 * ValueViewModel, whose observers show it.
 */
class ForbiddenResponseRunnable implements Runnable {
    public final ForbiddenResponseInterceptor interceptor;

    public ForbiddenResponseRunnable(ForbiddenResponseInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    @Override
    public final void run() {
        if (AppState.mainActivity == null)
            return;
        ValueViewModel viewModel = new ViewModelProvider(AppState.mainActivity).get(ValueViewModel.class);
        viewModel.setValue(interceptor.forbiddenModel);
    }
}
