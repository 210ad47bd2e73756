/*
 * Observer for a redemption request that reacts to each emitted redemption model. When its
 * checked-at time is still null, it retries later with ConfirmRedeemFirstRunnable after 2000 ms.
 * Once the time is set, it stores the redemption on the fragment and its process sheet shows
 * success. Errors are logged under the fragment's log tag and lead to a
 * ConfirmRedeemSecondRunnable, also after 2000 ms; completion does nothing.
 */
package asia.diningcity.android.fragments.vouchers;

import android.os.Handler;
import android.util.Log;

import asia.diningcity.android.model.DCRedemptionModel;

import io.reactivex.rxjava3.observers.DisposableObserver;

class RedeemSubscriber extends DisposableObserver {
    public final DCConfirmRedeemFragment fragment;

    public RedeemSubscriber(DCConfirmRedeemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object o) {
        DCRedemptionModel redemption = (DCRedemptionModel) o;
        if (redemption.getCheckedAt() == null || redemption.getCheckedAt() == null) {
            // Not checked yet, poll again later
            new Handler().postDelayed(new ConfirmRedeemFirstRunnable(this), 2000);
        } else {
            // The fragment's redemption is set before the success sheet is shown, so the fragment
            // already holds the checked redemption when the sheet appears.
            fragment.redemption = redemption;
            fragment.processSheet.showRedeemSuccess(redemption);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        if (throwable.getLocalizedMessage() != null) {
            Log.e(fragment.logTag, throwable.getLocalizedMessage());
        }
        throwable.printStackTrace();
        // The retry is delayed rather than immediate, so a failing request repeats about every two
        // seconds instead of in a tight loop.
        new Handler().postDelayed(new ConfirmRedeemSecondRunnable(this), 2000);
    }

    @Override
    public void onComplete() {

    }

}
