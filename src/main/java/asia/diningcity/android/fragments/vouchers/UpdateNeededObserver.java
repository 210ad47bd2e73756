/*
 * LiveData observer for the voucher details fragment that reloads data through onLoadData only for
 * PendingRequest values whose source is needUpdateDealAvailableVouchers.
 */
package asia.diningcity.android.fragments.vouchers;

import androidx.lifecycle.Observer;

import asia.diningcity.android.viewmodels.PendingRequest;

import app.enums.BusEvent;

// update needed observer
class UpdateNeededObserver implements Observer {

    public final DCVoucherDetailsFragment fragment;

    public UpdateNeededObserver(DCVoucherDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {

        if(o instanceof PendingRequest){
            PendingRequest pendingRequest = (PendingRequest) o;
            BusEvent voucherUpdateEvent = pendingRequest.source;
            if(voucherUpdateEvent!=null && voucherUpdateEvent.equals(BusEvent.needUpdateDealAvailableVouchers))
            {
                fragment.onLoadData();
                // listDisposables is reset to null afterwards; a null value delivered here fails
                // the instanceof check and is ignored.
                fragment.listDisposables.setValue(null);
            }
        }

    }
}
