/*
 * Opens the vouchers screen for a signed-in member and asks the server to mark the member's
 * vouchers read. With no member it records the vouchers screen as the pending target in AppState
 * and navigates home.
 */
package asia.diningcity.android.fragments.me;

import android.view.View;

import app.enums.AppState;
import asia.diningcity.android.fragments.vouchers.DCVouchersFragment;
import asia.diningcity.android.rest.ApiClient;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

//for view my Vouchers
class VouchersMenuClickListener implements View.OnClickListener {
    public final DCMeFragment fragment;

    public VouchersMenuClickListener(DCMeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        DCMeFragment f = this.fragment;
        if (f.currentMember == null) {
            AppState.setCurrentFragmentState(f, null, DCVouchersFragment.class, null);
            f.navigateHome();
            return;
        }
        ApiClient client = f.userService;
        // prepareRequest runs before the headers and params maps are read and passed to
        // markVouchersAsRead.
        client.prepareRequest();
        HashMap headers = client.headers;
        HashMap params = client.params;
        // The request runs on the io scheduler with results on the main thread. The vouchers
        // screen opens below without waiting for the reply.
        MarkVouchersReadObserver observer = (MarkVouchersReadObserver) client.service.markVouchersAsRead(headers, params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new MarkVouchersReadObserver());
        f.disposables.add(observer);
        AppState.setCurrentFragmentState(null, null, null, null);
        DCVouchersFragment vouchersFragment = new DCVouchersFragment();
        // The vouchers screen opened from this menu gets no listener.
        vouchersFragment.listener = null;
        f.replaceFragment(vouchersFragment, null, true);
    }
}
