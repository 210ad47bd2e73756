/*
 * Shows a payment's status and, when a refund time is present, its refund date, time, amount and
 * channel. createContentView fills the views once from payment and caches rootView, so later calls
 * only detach and return the same view. The refund status label depends on whether status is
 * "refunded" or "refunding". The date, time and amount rows start hidden, and each is revealed
 * only when its data is present and valid. The toolbar is finished 500 ms after each start by
 * PaymentStatusToolbarSetup.
 */
package asia.diningcity.android.fragments.shared;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import asia.diningcity.android.R;
import asia.diningcity.android.activities.MainActivity;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.model.DCPaymentModel;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DCPaymentStatusFragment extends DCBaseFragment {
    public View rootView;
    public Toolbar toolbar;
    public CFTextView statusText;
    public CFTextView refundStatusText;
    public CFTextView refundedLabel;
    public CFTextView refundDateText;
    public CFTextView refundTimeText;
    public CFTextView refundAmountText;
    public CFTextView channelText;
    public DCPaymentModel payment;


    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.createContentView(inflater, container, savedInstanceState);

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.dc_view_fragment_payment_status, container, false);
            toolbar = rootView.findViewById(R.id.toolbar);
            ((MainActivity) getActivity()).setSupportActionBar(toolbar);
            ((MainActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(null);
            toolbar.setTitle(null);

            ((CFTextView) rootView.findViewById(R.id.title)).setText(R.string.BookingDraftPageBookingStatus);

            statusText = (CFTextView) rootView.findViewById(R.id.statusText);
            refundStatusText = (CFTextView) rootView.findViewById(R.id.refundStatusText);
            refundedLabel = (CFTextView) rootView.findViewById(R.id.refundedLabel);
            refundDateText = (CFTextView) rootView.findViewById(R.id.refundDateText);
            refundTimeText = (CFTextView) rootView.findViewById(R.id.refundTimeText);
            refundAmountText = (CFTextView) rootView.findViewById(R.id.refundAmountText);
            channelText = (CFTextView) rootView.findViewById(R.id.channelText);

            // payment must be set before the first createContentView. If it is null the layout
            // keeps its defaults, and because rootView is reused, a payment assigned later is
            // never rendered.
            if (payment == null)
                return rootView;

            if (payment.getStatusHumanize() != null) {
                statusText.setText(payment.getStatusHumanize());
                statusText.setVisibility(View.VISIBLE);
            } else {
                statusText.setVisibility(View.GONE);
            }

            if (payment.getStatus() != null) {
                refundStatusText.setVisibility(View.VISIBLE);
                // "refunded" shows the complete label together with refundedLabel, and "refunding"
                // shows the pending label and hides refundedLabel.
                if (payment.getStatus().equals("refunded")) {
                    refundStatusText.setText(R.string.PaymentRefundCompleteLabel);
                    refundedLabel.setVisibility(View.VISIBLE);
                } else if (payment.getStatus().equals("refunding")) {
                    refundStatusText.setText(R.string.PaymentRefundPendingLabel);
                    refundedLabel.setVisibility(View.GONE);
                } else {
                    // For any other status the refund label ends up hidden, and refundedLabel
                    // keeps the visibility the layout gives it.
                    refundStatusText.setVisibility(View.VISIBLE);
                    refundStatusText.setVisibility(View.GONE);
                }
            } else {
                refundStatusText.setVisibility(View.GONE);
            }

            ((ViewGroup)refundDateText.getParent()).setVisibility(View.GONE);
            ((ViewGroup)refundTimeText.getParent()).setVisibility(View.GONE);
            ((ViewGroup)refundAmountText.getParent()).setVisibility(View.GONE);

            // The date, time and amount rows (the parents of their text views) were hidden just
            // above. Only this branch can show them again.
            if (payment.getRefundAt() != null) {
                // The text must contain milliseconds and a numeric zone offset such as +0800.
                // Otherwise parse throws ParseException and the date and time rows stay hidden.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");

                try {
                    Date date = sdf.parse(payment.getRefundAt());

                    // The date is formatted in the device's locale and time zone, using its long
                    // date style.
                    DateFormat dateFormat = android.text.format.DateFormat.getLongDateFormat(getContext());
                    refundDateText.setText(dateFormat.format(date));

                    // Gives a 12-hour clock with a marker, for example 14:05 becomes "02:05 PM".
                    DateFormat timeFormat = new SimpleDateFormat("hh:mm a");
                    refundTimeText.setText(timeFormat.format(date));

                    ((ViewGroup)refundDateText.getParent()).setVisibility(View.VISIBLE);
                    ((ViewGroup)refundTimeText.getParent()).setVisibility(View.VISIBLE);
                } catch (ParseException e) {
                    // A failed parse is only logged, and the amount and channel below are still
                    // filled in.
                    e.printStackTrace();
                }

                // The amount is shown only for a positive refund and does not depend on the date
                // parsing. It uses the default locale with two decimals, for example currency
                // "USD" and 12.5 become "USD 12.50".
                if (payment.getCurrency() != null && payment.getRefundPrice() > 0) {
                    refundAmountText.setText(String.format("%s %.2f",
                            payment.getCurrency(),
                            payment.getRefundPrice()));
                    ((ViewGroup)refundAmountText.getParent()).setVisibility(View.VISIBLE);
                }

                // The channel is filled in only when refundAt is present; otherwise channelText
                // keeps its layout text.
                if (payment.getChannelHumanize() != null) {
                    channelText.setText(payment.getChannelHumanize());
                }
            }
        } else {
            if (rootView.getParent() != null) {
                ((ViewGroup)rootView.getParent()).removeView(rootView);
            }
        }

        return rootView;
    }

    @Override
    public final void onDestroyView()
    {
        super.onDestroyView();

        if (rootView != null && rootView.getParent() != null)
            ((ViewGroup)rootView.getParent()).removeView(rootView);
    }

    @Override
    public final void onStart() {
        super.onStart();

        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new PaymentStatusToolbarSetup(this), 500L);
    }
}
