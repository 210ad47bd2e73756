/*
 * Opens the orders screen for a signed-in member and asks the server to mark the member's orders
 * read. Without a member it saves the orders screen as the pending target in AppState and
 * navigates home.
 */
package asia.diningcity.android.fragments.me;

import android.view.View;

import app.enums.AppState;
import asia.diningcity.android.rest.ApiClient;
import asia.diningcity.android.ui.order.DCOrdersFragment;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

//for view my orders
class OrdersMenuClickListener implements View.OnClickListener {
    public final DCMeFragment fragment;

    public OrdersMenuClickListener(DCMeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        DCMeFragment f = this.fragment;
        if (f.currentMember == null) {
            AppState.setCurrentFragmentState(f, null, DCOrdersFragment.class, null);
            f.navigateHome();
            return;
        }
        ApiClient client = f.userService;
        // prepareRequest runs before the headers and params maps are read and passed to
        // markOrdersAsRead.
        client.prepareRequest();
        HashMap headers = client.headers;
        HashMap params = client.params;
        // The request runs on the io scheduler with results on the main thread. The orders screen
        // opens below without waiting for the reply.
        MarkOrdersReadObserver observer = (MarkOrdersReadObserver) client.service.markOrdersAsRead(headers, params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new MarkOrdersReadObserver());
        // Kept in the fragment's disposables with its other subscriptions.
        f.disposables.add(observer);
        AppState.setCurrentFragmentState(null, null, null, null);
        f.replaceFragment(new DCOrdersFragment(), "DCOrdersFragment", true);
    }
}
