/*
 * Observer for the payment info of a booking on the make-reservation fragment. onNext stores the
 * model. onComplete re-attaches the pager adapter and asks paymentFlowViewModel for Stripe info
 * when payment is required and an amount is known. It then refreshes the summary's payment,
 * privacy and confirm views. The booking id given at construction is passed along to that Stripe
 * request.
 */
package asia.diningcity.android.fragments.shared;

import android.util.Log;

import app.enums.SearchResultType;
import asia.diningcity.android.model.DCPaymentInfoModel;
import io.reactivex.rxjava3.observers.DisposableObserver;

class PaymentInfoObserver extends DisposableObserver {
    public final DCMakeReservationFragment fragment;
    public final Integer bookingId;

    public PaymentInfoObserver(DCMakeReservationFragment fragment, Integer id) {
        this.fragment = fragment;
        this.bookingId = id;
    }

    @Override
    public final void onComplete() {
        String project;
        if (this.fragment.viewPager != null && this.fragment.pagerAdapter != null) {
            this.fragment.viewPager.setAdapter(this.fragment.pagerAdapter);
        }
        // No payment info, or no amount, skips the Stripe request, but the summary is still
        // refreshed below.
        if (!(this.fragment.paymentInfo == null || this.fragment.paymentInfo.getAmount() == null)) {
            // Event results use the event's own project name, and every other case uses the fixed
            // diningcity project.
            if (this.fragment.resultType == SearchResultType.event && this.fragment.event != null) {
                project = this.fragment.event.getProject();
            } else {
                project = "diningcity";
            }
            if (this.fragment.paymentRequired) {
                // The amount is passed as its intValue().
                this.fragment.paymentFlowViewModel.loadStripeInfo(project, this.bookingId, Integer.valueOf(this.fragment.paymentInfo.getAmount().intValue()));
            }
        }
        this.fragment.summaryView.updatePaymentSummary();
        this.fragment.summaryView.updatePrivacyText();
        this.fragment.summaryView.updateConfirmButton();
    }

    @Override
    public final void onError(Throwable e) {
        e.printStackTrace();
        // Errors are only printed and logged. onComplete does not run after onError, so the
        // summary is not refreshed.
        if (e.getLocalizedMessage() != null) {
            Log.e("DCMakeReservationFragment", String.valueOf(e.getLocalizedMessage()));
        }
    }

    @Override
    public final void onNext(Object paymentInfoModel) {
        this.fragment.paymentInfo = (DCPaymentInfoModel) paymentInfoModel;
    }
}
