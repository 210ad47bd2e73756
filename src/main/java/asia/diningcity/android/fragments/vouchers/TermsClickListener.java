/*
 * Click handler for a voucher's terms. It first records a showTerms analytics event under the
 * fragment's screen name. It then builds a Dialog from the voucher description layout, fills it
 * with the voucher's description text and sizes its container from the screen width. Finally it
 * wires the OK button to a DialogDismissListener and shows the dialog.
 */
package asia.diningcity.android.fragments.vouchers;

import android.app.Dialog;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import asia.diningcity.android.R;
import asia.diningcity.android.model.DCVoucherDetailModel;
import asia.diningcity.android.viewmodels.MatomoTracker;
import app.enums.AnalyticsEvent;

class TermsClickListener implements View.OnClickListener {

    public final DCConfirmRedeemFragment.VoucherDetailView holder;

    public final DCVoucherDetailModel voucher;

    public TermsClickListener(DCConfirmRedeemFragment.VoucherDetailView holder,
                       DCVoucherDetailModel voucher) {
        this.holder = holder;
        this.voucher = voucher;
    }

    @Override
    public void onClick(View v) {
        // Tracking runs before the dialog is built, so the event is recorded even if building or
        // showing the dialog then fails.
        MatomoTracker.getInstance().trackEvent(holder.fragment.screenName, AnalyticsEvent.showTerms.id(), null, null);
        Dialog dialog = new Dialog(holder.getContext());
        dialog.setContentView(R.layout.dialog_voucher_desc);

        TextView textView = dialog.findViewById(R.id.terms_content);
        textView.setText(voucher.getDesc());

        // Dialog width: three quarters of the screen, capped by the dimension resource
        LinearLayout layout = dialog.findViewById(R.id.container);
        Resources resources = holder.getContext().getResources();
        // The division runs before the multiplication in integer math. For example, 1081 px wide
        // gives 1081 / 4 = 270, then 270 * 3 = 810, and the smaller of 810 and the dialog_width
        // dimension wins.
        int width = Math.min(resources.getDisplayMetrics().widthPixels / 4 * 3,
                resources.getDimensionPixelSize(R.dimen.dialog_width));
        // Setting the width on the container's existing layout params after setContentView and
        // before show lets the new width apply when the dialog is first laid out.
        layout.getLayoutParams().width = width;

        TextView button = dialog.findViewById(R.id.ok_btn);
        button.setOnClickListener(new DialogDismissListener(dialog));

        // Back presses and taps outside no longer close the dialog, so the OK button wired above
        // is the way out.
        dialog.setCancelable(false);

        dialog.show();
    }

}
