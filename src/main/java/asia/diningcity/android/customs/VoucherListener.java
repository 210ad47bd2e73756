/*
 * Reacts to actions from the voucher list. Tapping an applicable voucher toggles its selection in
 * the shared list, hands that list back to the adapter, refreshes it, then enables or dims the
 * confirm card based on the view's selection check. Tapping a description opens a dialog with the
 * message, sized to the screen and closed only by its OK button. Deal clicks do nothing.
 */
package asia.diningcity.android.customs;

import android.app.Dialog;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import asia.diningcity.android.R;
import asia.diningcity.android.model.DCVoucherModel;
import callbacks.VoucherActionCallbacks;

import java.util.List;

class VoucherListener implements VoucherActionCallbacks {
    public final DCVouchersView voucherView;
    public final List vouchers;

    public VoucherListener(DCVouchersView view, List vouchers) {
        this.voucherView = view;
        this.vouchers = vouchers;
    }

    @Override
    public void onVoucherClick(DCVoucherModel voucher) {
        // Taps on non-applicable vouchers are ignored, so their selection and the confirm card
        // stay unchanged.
        if (!voucher.getApplicable()) {
            return;
        }

        voucher.setSelected(!voucher.isSelected());
        // The listener's own list is given back to the adapter before notifying, so the adapter
        // redraws the toggled state.
        voucherView.adapter.vouchers = vouchers;
        voucherView.adapter.notifyDataSetChanged();

        if (voucherView.isSelectionValid()) {
            voucherView.confirmCard.setAlpha(1.0F);
            voucherView.confirmCard.setEnabled(true);
        } else {
            voucherView.confirmCard.setAlpha(0.5F);
            voucherView.confirmCard.setEnabled(false);
        }
    }

    @Override
    public void onDealClick(Integer count) {
    }

    @Override
    public void onDescriptionClick(String message) {
        if (voucherView.getContext() != null && message != null) {
            final Dialog dialog = new Dialog(voucherView.getContext());
            dialog.setContentView(R.layout.dialog_ok);

            final TextView label = dialog.findViewById(R.id.label);
            label.setText(message);

            final LinearLayout layout = dialog.findViewById(R.id.content);
            Resources res = voucherView.getContext().getResources();
            int screenWidth = res.getDisplayMetrics().widthPixels;
            int maxWidth = res.getDimensionPixelSize(R.dimen.dialog_max_width);
            // Division comes first: a 1080 px wide screen gives 1080 / 4 * 3 = 810 px, which is
            // used unless dialog_max_width is smaller.
            layout.getLayoutParams().width = Math.min(screenWidth / 4 * 3, maxWidth);

            final TextView okButton = dialog.findViewById(R.id.ok);
            okButton.setOnClickListener(new DialogDismissListener(dialog));

            // Because the dialog is not cancelable, back presses and outside taps are ignored, and
            // only the OK button dismisses it.
            dialog.setCancelable(false);
            dialog.show();
        }
    }
}
