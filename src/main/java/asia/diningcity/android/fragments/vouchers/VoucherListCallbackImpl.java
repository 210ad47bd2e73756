/*
 * Implements the voucher list's action callbacks for the vouchers fragment. A voucher click or a
 * deal click replaces the current fragment with a details screen or a deal screen, added to the
 * back stack. A description click shows the text in an alert dialog that cannot be cancelled and
 * has a close button.
 */
package asia.diningcity.android.fragments.vouchers;

import android.app.Dialog;
import android.content.res.Resources;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import asia.diningcity.android.R;
import asia.diningcity.android.fragments.deals.DCDealFragment;
import asia.diningcity.android.model.DCVoucherModel;

import callbacks.VoucherActionCallbacks;

/** Delegates voucher/deal clicks back to the host fragment, and shows error alerts */
/* package */ class VoucherListCallbackImpl implements VoucherActionCallbacks {
    public final DCVouchersFragment fragment;

    public VoucherListCallbackImpl(DCVouchersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onVoucherClick(DCVoucherModel model) {
        // A null or zero id is ignored, and no details screen opens.
        if (model != null && model.getId() != null && model.getId() != 0) {
            this.fragment.replaceFragment(
                DCVoucherDetailsFragment.newInstance(model.getId()), null, true);
        }
    }

    @Override
    public final void onDealClick(Integer dealID) {
        this.fragment.replaceFragment(
            DCDealFragment.newInstance(dealID), null, true);
    }

    @Override
    public final void onDescriptionClick(String content) {
        // With no context, such as when the fragment is detached, or with null content, no dialog
        // is built.
        if (this.fragment.getContext() == null) {
            return;
        }

        if (content == null) {
            return;
        }

        final Dialog errorDialog = new Dialog(this.fragment.getContext());
        errorDialog.setContentView(R.layout.dc_new_alert_dialog);
        TextView textContent = errorDialog.findViewById(R.id.contentText);
        textContent.setText(content);

        LinearLayout container = errorDialog.findViewById(R.id.layoutDialogContainer);

        Resources r = this.fragment.getContext().getResources();
        // The width is three quarters of the screen, capped at the default dialog width. Example:
        // a 1080 px wide screen gives 1080 / 4 * 3 = 810, so with a 720 px default the dialog is
        // 720 px wide. The integer division runs before the multiplication.
        int screenWidth = r.getDisplayMetrics().widthPixels / 4 * 3;
        int normalWidth = r.getDimensionPixelSize(R.dimen.default_dialog_width);
        int dialogWidth = Math.min(screenWidth, normalWidth);
        ViewGroup.LayoutParams params = container.getLayoutParams();
        // Setting the width on the container's existing params object takes effect when the dialog
        // is laid out on show.
        params.width = dialogWidth;

        TextView closeButton = errorDialog.findViewById(R.id.dialogClose);
        closeButton.setOnClickListener(new DialogDismissClickListener(errorDialog));

        // The dialog cannot be cancelled, so the back key and taps outside leave it open; the
        // close button is what dismisses it.
        errorDialog.setCancelable(false);
        errorDialog.show();
    }
}
