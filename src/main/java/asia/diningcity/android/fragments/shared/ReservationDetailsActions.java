/*
 * Turns user actions on the reservation details screen into navigation and dialogs. Link, voucher,
 * deal and restaurant taps each open a new fragment through the details fragment's
 * replaceFragment. A voucher-code tap opens a message dialog of bounded width, and copy events
 * show a snackbar. The reservation action opens a QR code sheet whose closing is handled by
 * QrCodeCallback. Handlers that depend on an id or input return without doing anything when it is
 * null, or zero for ids.
 */
package asia.diningcity.android.fragments.shared;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import asia.diningcity.android.R;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.fragments.deals.DCDealFragment;
import asia.diningcity.android.fragments.home.DCRestaurantFragment;
import asia.diningcity.android.fragments.me.DCInAppBrowserFragment;
import asia.diningcity.android.fragments.vouchers.DCVoucherDetailsFragment;
import asia.diningcity.android.model.DCReservationModel;
import asia.diningcity.android.model.DCVoucherModel;

import callbacks.DealActionListener;

class ReservationDetailsActions implements DealActionListener {
    public final DCReservationDetailsFragment fragment;

    public ReservationDetailsActions(DCReservationDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLinkClick(String url, String title) {
        // A null url opens nothing; a null title is passed through to the browser fragment as it
        // is.
        if (url != null) {
            DCInAppBrowserFragment fragment = new DCInAppBrowserFragment();
            fragment.url = url;
            fragment.title = title;
            Boolean addToStack = true;
            // The local named fragment shadows the field, so this.fragment is needed to reach the
            // details fragment.
            this.fragment.replaceFragment(fragment, null, addToStack);
        }

    }

    @Override
    public final void onVoucherCodeClicked(String message) {
        DCReservationDetailsFragment fragment = this.fragment;
        // Without a context no dialog can be built, and a null message leaves nothing to show.
        if (fragment.getContext() == null || message == null) {
            return;
        }

        Dialog dialog = new Dialog(fragment.getContext());
        dialog.setContentView(R.layout.layout_dc_dot_line_points);
        TextView pointsView = dialog.findViewById(R.id.text_points);
        pointsView.setText(message);
        LinearLayout layout = dialog.findViewById(R.id.layout_content);
        Resources resources = fragment.getContext().getResources();
        Integer maxWidthPercentage = 4;
        // Integer division runs before the multiplication, so the width is rounded down at the
        // quarter: a 1081-pixel screen gives 1081 / 4 = 270, times 3 = 810.
        Integer width = resources.getDisplayMetrics().widthPixels / maxWidthPercentage * 3;
        int maxWidth = resources.getDimensionPixelSize(R.dimen.dc_default_dialog_width_x);
        // The dimension resource caps that width, so on wide screens the dialog is no wider than
        // dc_default_dialog_width_x.
        int widthValue = Math.min(width, maxWidth);
        layout.getLayoutParams().width = widthValue;
        TextView confirmButton = dialog.findViewById(R.id.text_confirm);
        confirmButton.setOnClickListener(new DialogDismissListener(dialog));
        // Back presses and taps outside do not close the dialog, so closing is left to the
        // listener on the confirm button.
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public final void onPhoneCopied() {
        DCReservationDetailsFragment fragment = this.fragment;
        Context context = fragment.getContext();
        // This handler and onAddressCopied differ only in which string resource the snackbar
        // shows.
        DCBaseFragment.showSnackBar(0, fragment.getString(R.string.error_booking_400_error), context);
    }

    @Override
    public final void onReservationActionClick() {
        DCReservationDetailsFragment fragment = this.fragment;
        // A reservation with no id gets no QR code sheet.
        if (fragment.reservation.getId() == null) {
            return;
        }
        DCBookingQRCodeSheetFragment qrFragment = new DCBookingQRCodeSheetFragment();
        DCReservationModel reservation = fragment.reservation;
        qrFragment.dcReservationModel = reservation;
        // The callback gets this object so that, when the sheet closes, it can reach the details
        // fragment's reservation and reload it.
        QrCodeCallback callback = new QrCodeCallback(this);
        qrFragment.qrCodeReceiver = callback;
        qrFragment.Z(fragment.getChildFragmentManager(), null);
    }


    @Override
    public final void onVoucherClicked(DCVoucherModel selectedVoucher) {
        DCBaseFragment baseFragment = this.fragment;
        baseFragment.getClass();
        // A null voucher, a null id or an id of 0 leaves the screen unchanged. The null checks
        // come first, so a null id never gets unboxed for the comparison with 0.
        if (selectedVoucher == null
                || selectedVoucher.getId() == null
                || selectedVoucher.getId() == 0) {
            return;
        }
        Integer id = selectedVoucher.getId();
        Fragment fragment = DCVoucherDetailsFragment.newInstance(id);
        Boolean addToStack = true;
        baseFragment.replaceFragment(fragment, null, addToStack);
    }

    @Override
    public final void onDealClicked(int dealId) {
        Integer id = dealId;
        DCBaseFragment baseFragment = this.fragment;
        baseFragment.getClass();
        // An id of 0 opens nothing. Other ids open the deal page under a fixed tag, unlike the
        // link and voucher pages, which pass a null tag.
        if (id != 0) {
            Fragment fragment = DCDealFragment.newInstance(id);
            String tag = "DCDealFragment";
            Boolean detached = true;
            baseFragment.replaceFragment(fragment, tag, detached);
            return;
        }

    }

    @Override
    public final void onAddressCopied() {
        DCReservationDetailsFragment fragment = this.fragment;
        Context context = fragment.getContext();
        DCBaseFragment.showSnackBar(0, fragment.getString(R.string.voucher_error_403), context);
    }

    @Override
    public final void onRestaurantClicked(int restaurantId) {
        Integer id = restaurantId;
        DCBaseFragment baseFragment = this.fragment;
        baseFragment.getClass();
        // As with deals, an id of 0 is ignored and any other id opens the restaurant page under a
        // fixed tag.
        if (id != 0) {
            Fragment fragment = DCRestaurantFragment.newInstance(id);
            String tag = "DCRestaurantFragment";
            Boolean detached = true;
            baseFragment.replaceFragment(fragment, tag, detached);
        }
    }
}
