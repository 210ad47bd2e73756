/*
 * Shows the voucher's terms in a non-cancelable dialog when the terms control of the buy-voucher
 * detail view is tapped, after recording a tracking event. The text comes from the fragment's
 * voucherDetail description, and only the dismiss label closes the dialog.
 */
package asia.diningcity.android.fragments.vouchers;

import android.app.Dialog;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import asia.diningcity.android.R;
import asia.diningcity.android.viewmodels.MatomoTracker;

import app.enums.AnalyticsEvent;

class TermsDialogClickListener implements View.OnClickListener {
    public final DCBuyVoucherFragment.DetailView buyFragmentHolder;

    public TermsDialogClickListener(DCBuyVoucherFragment.DetailView buyFragment) {
        this.buyFragmentHolder = buyFragment;
    }

    @Override
    public void onClick(View v) {
        MatomoTracker.getInstance().trackEvent(AnalyticsEvent.screenDealDetailsPage.id(), AnalyticsEvent.showTerms.id(), null, null);

        final Dialog dialog = new Dialog(buyFragmentHolder.getContext());
        dialog.setContentView(R.layout.dialog_terms);
        ((TextView) dialog.findViewById(R.id.tvDesc)).setText(buyFragmentHolder.fragment.voucherDetail.getDesc());

        LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.llTermsContainer);

        Resources r = buyFragmentHolder.getContext().getResources();
        int screenWidth = r.getDisplayMetrics().widthPixels;
        // The width is three quarters of the screen, capped at the maxWidth dimension. For
        // example, a 1080 px screen gives 810 px unless maxWidth is smaller. The division runs
        // first, so a 1081 px screen also gives 810.
        screenWidth = 3 * (screenWidth / 4);

        int maxWidth = r.getDimensionPixelSize(R.dimen.maxWidth) ;
        linearLayout.getLayoutParams().width = Math.min(screenWidth, maxWidth);

        ((TextView) dialog.findViewById(R.id.tvDismiss)).setOnClickListener(new DismissDialogClickListener(dialog));

        dialog.setCancelable(false);
        dialog.show();
    }
}
