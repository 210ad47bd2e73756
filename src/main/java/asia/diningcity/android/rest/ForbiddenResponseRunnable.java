package asia.diningcity.android.rest;

import app.enums.AppState;

import asia.diningcity.android.viewmodels.ValueViewModel;

import com.amap.api.col._3l.O3_2;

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
        ValueViewModel viewModel = (ValueViewModel) new O3_2(AppState.mainActivity).j(ValueViewModel.class);
        viewModel.setValue(interceptor.forbiddenModel);
    }
}
