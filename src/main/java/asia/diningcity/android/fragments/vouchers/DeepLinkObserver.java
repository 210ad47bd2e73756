/*
 * LiveData observer for the voucher details fragment that forwards each non-null deep-link model
 * to handleDeepLinkInternal with a null second argument. It logs before and after, so the log
 * shows whether a value actually arrived.
 */
package asia.diningcity.android.fragments.vouchers;

import android.util.Log;

import androidx.lifecycle.Observer;

import asia.diningcity.android.model.DCDeepLinkDataModel;

class DeepLinkObserver implements Observer {

    public final DCVoucherDetailsFragment fragment;

    public DeepLinkObserver(DCVoucherDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        DCDeepLinkDataModel data = (DCDeepLinkDataModel) o;

        Log.d(fragment.TAG, "localDeepLinkViewModel - getDeepLinkLiveData - called");

        if(data != null) {
            fragment.handleDeepLinkInternal(data,null);
            Log.d(fragment.TAG, "localDeepLinkViewModel - getDeepLinkLiveData - proceeded");
        }
    }
}
