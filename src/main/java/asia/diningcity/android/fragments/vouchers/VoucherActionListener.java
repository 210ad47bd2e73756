/*
 * Callbacks from the voucher selection list of DCSelectVoucherFragment. Picking a voucher moves
 * the fragment's process sheet to the confirm-redeem step, and tapping a description opens a terms
 * dialog. Tapping a deal replaces the screen with that deal's fragment. Voucher and terms taps
 * also record tracking events under the fragment's trackingId.
 */
package asia.diningcity.android.fragments.vouchers;

import android.app.Dialog;
import android.content.res.Resources;
import android.widget.LinearLayout;
import android.widget.TextView;

import asia.diningcity.android.R;
import asia.diningcity.android.fragments.deals.DCDealFragment;
import asia.diningcity.android.model.DCVoucherModel;
import asia.diningcity.android.viewmodels.MatomoTracker;

import app.enums.AnalyticsEvent;
import app.enums.VoucherStep;
import callbacks.VoucherActionCallbacks;

class VoucherActionListener implements VoucherActionCallbacks {

    public final DCSelectVoucherFragment fragment;

    public VoucherActionListener(DCSelectVoucherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onVoucherClick(DCVoucherModel voucher) {
        MatomoTracker.getInstance().trackEvent(fragment.trackingId, AnalyticsEvent.selectVoucher.id(), null, null);

        // Without a process sheet the tap is tracked but nothing else happens. The voucher is set
        // first, so it is in place when showStep runs.
        if (fragment.processSheet != null) {
            fragment.processSheet.voucher = voucher;
            fragment.processSheet.showStep(VoucherStep.confirmRedeem);
        }
    }

    @Override
    public void onDescriptionClick(String desc) {
        // A detached fragment or a null description shows nothing and records no event.
        if (fragment.getContext() == null || desc == null) {
            return;
        }

        MatomoTracker.getInstance().trackEvent(fragment.trackingId, AnalyticsEvent.showTerms.id(), null, null);

        final Dialog dialog = new Dialog(fragment.getContext());
        dialog.setContentView(R.layout.dialog_terms);
        ((TextView) dialog.findViewById(R.id.tvDesc)).setText(desc);

        LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.llTermsContainer);

        Resources r = fragment.getContext().getResources();
        int screenWidth = r.getDisplayMetrics().widthPixels;
        // The sizing matches the buy-voucher terms dialog: three quarters of the screen width,
        // capped at the maxWidth dimension.
        screenWidth = 3 * (screenWidth / 4);

        int maxWidth = r.getDimensionPixelSize(R.dimen.maxWidth) ;
        linearLayout.getLayoutParams().width = Math.min(screenWidth, maxWidth);

        ((TextView) dialog.findViewById(R.id.tvDismiss)).setOnClickListener(new DismissDialogListener(dialog));

        // The dialog is not cancelable, so back presses and outside taps leave it open and only
        // the dismiss label closes it.
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void onDealClick(Integer id) {
        DCDealFragment dcDealFragment = DCDealFragment.newInstance(id);
        fragment.replaceFragment(dcDealFragment,null,true);

    }
}
