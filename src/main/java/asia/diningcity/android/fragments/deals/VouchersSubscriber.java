/*
 * Sets the deal screen's voucher badge and action button from the count of applicable vouchers. It
 * depends on DealTimeTableCallback having filled timeTables already, because an empty timetable
 * hides the button whatever the voucher count. Errors are logged, and the screen is left
 * unchanged.
 */
package asia.diningcity.android.fragments.deals;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import app.enums.BookingChannel;
import asia.diningcity.android.model.DCVouchersResponseModel;

import io.reactivex.rxjava3.observers.DisposableObserver;

class VouchersSubscriber extends DisposableObserver
{
    public final DCDealFragment fragment;

    public VouchersSubscriber(DCDealFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onComplete() {}

    @Override
    public final void onError(Throwable t)
    {
        t.printStackTrace();
        if(t.getLocalizedMessage() != null)
        {
            Log.e("DCDealFragment", t.getLocalizedMessage());
        }
    }

    @Override
    public final void onNext(Object obj)
    {
        DCVouchersResponseModel response = (DCVouchersResponseModel)obj;
        int applicableCount = response.getApplicableCount();
        // Walk-in deals return before any view changes, so their badge and button keep their
        // earlier state.
        if(this.fragment.deal.getUseType() != null && this.fragment.deal.getUseType() == BookingChannel.walkIn) return;
        if(this.fragment.timeTables == null || this.fragment.timeTables.isEmpty())
        {
            this.fragment.voucherBadge.setVisibility(View.INVISIBLE);
            ((ViewGroup)this.fragment.actionButton.getParent()).setVisibility(View.GONE);
            return;
        }
        // pageIndex is set to the applicable voucher count only after the walk-in and timetable
        // checks pass.
        this.fragment.pageIndex = applicableCount;
        // A null canBuyVoucher is handled like false.
        if(this.fragment.deal.getCanBuyVoucher() != null && this.fragment.deal.getCanBuyVoucher())
        {
            // For example, 3 applicable vouchers show "3" on the badge and reveal the button; 0
            // hides both.
            if(applicableCount > 0)
            {
                this.fragment.voucherBadge.setText(String.valueOf(applicableCount));
                this.fragment.voucherBadge.setVisibility(View.VISIBLE);
                ((ViewGroup)this.fragment.actionButton.getParent()).setVisibility(View.VISIBLE);
            }
            else
            {
                this.fragment.voucherBadge.setVisibility(View.INVISIBLE);
                ((ViewGroup)this.fragment.actionButton.getParent()).setVisibility(View.GONE);
            }
        }
        else
        {
            // When vouchers can't be bought the badge is hidden, but the button's parent is still
            // shown.
            this.fragment.voucherBadge.setVisibility(View.INVISIBLE);
            ((ViewGroup)this.fragment.actionButton.getParent()).setVisibility(View.VISIBLE);
        }
    }
}
