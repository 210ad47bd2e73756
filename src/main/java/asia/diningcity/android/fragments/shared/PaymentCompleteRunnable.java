/*
 * Finishes the payment screen after the booking status arrives, running from
 * BookingStatusSubscriber's delayed post. It dismisses the HUD, then opens the pay URL in the
 * in-app browser for amexweb payments, or shows the reservation details for any other method.
 */
package asia.diningcity.android.fragments.shared;

import androidx.fragment.app.Fragment;

import asia.diningcity.android.fragments.me.DCInAppBrowserFragment;

import app.enums.PaymentMethod;

class PaymentCompleteRunnable implements Runnable
{
    public final BookingStatusSubscriber subscriber;

    public PaymentCompleteRunnable(final BookingStatusSubscriber subscriber)
    {
        this.subscriber = subscriber;
    }

    @Override
    public final void run()
    {
        final BookingStatusSubscriber subscriber = this.subscriber;

        subscriber.fragment.dismissHud();

        if (subscriber.fragment.paymentMethod == PaymentMethod.amexweb) {
            Fragment fragment2 = null;
            // The reservation gets the same pay URL the browser opens.
            subscriber.fragment.reservation.setPayUrl(subscriber.fragment.payUrl);
            final String payUrl = subscriber.fragment.payUrl;
            final PaymentBrowserCloseListener backCallback = new PaymentBrowserCloseListener(subscriber.fragment);
            final DCInAppBrowserFragment browserFragment = new DCInAppBrowserFragment();
            browserFragment.url = payUrl;
            browserFragment.title = null;
            browserFragment.backCallback = backCallback;
            fragment2 = browserFragment;
            // The browser replaces the screen with no tag and false as the last flag, unlike the
            // details screen below, which is tagged and passes true.
            subscriber.fragment.replaceFragment(fragment2, null, false);
        }
        else {
            // Every method other than amexweb, including null, goes straight to the details
            // screen.
            final Fragment fragment3 = DCReservationDetailsFragment.newInstance(subscriber.fragment.reservation, subscriber.fragment.reservationAction);
            subscriber.fragment.replaceFragment(fragment3, "DCReservationDetailsFragment", true);
        }
    }
}
