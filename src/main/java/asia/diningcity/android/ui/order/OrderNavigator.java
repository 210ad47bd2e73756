/*
 * Handles order screen events for a DCOrderFragment. Two events show a long snackbar, and two
 * navigate by replacing the fragment, with a guard against null or zero ids. A link click opens a
 * message dialog that the back key cannot cancel.
 */
package asia.diningcity.android.ui.order;

import android.app.Dialog;
import android.content.res.Resources;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;

import asia.diningcity.android.R;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.fragments.home.DCRestaurantFragment;
import asia.diningcity.android.fragments.vouchers.DCVoucherDetailsFragment;
import asia.diningcity.android.model.DCVoucherModel;

class OrderNavigator implements OrderEventListener {

    public final DCOrderFragment fragment;

    public OrderNavigator(final DCOrderFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Completing a load shows the phone copied message as a long snackbar.
     */
    @Override
    public final void onLoadComplete() {
        DCBaseFragment.showSnackBar(
                Snackbar.LENGTH_LONG,
                fragment.getString(R.string.reservation_phone_copied),
                fragment.getContext());
    }

    @Override
    public final void onVoucherClicked(DCVoucherModel model) {
        // Navigation happens only for a non-null model whose id is non-null and non-zero. Any
        // other case is ignored silently.
        if (model != null && model.getId() != null && model.getId().intValue() != 0) {
            fragment.replaceFragment(DCVoucherDetailsFragment.newInstance(model.getId()), null, Boolean.TRUE);
        }
    }

    @Override
    public final void onVoucherCountChanged(int count) {
        // The count is boxed and used directly as the restaurant id. A count of 0 opens nothing,
        // while a count of 5 opens restaurant 5, tagged "DCRestaurantFragment".
        final Integer restaurantId = count;
        if (count != 0) {
            fragment.replaceFragment(DCRestaurantFragment.newInstance(restaurantId), "DCRestaurantFragment", Boolean.TRUE);
        }
    }

    @Override
    public final void onOpenVouchers() {
        // Opening vouchers shows the address copied message as a long snackbar.
        DCBaseFragment.showSnackBar(
                Snackbar.LENGTH_LONG,
                fragment.getString(R.string.reservation_address_copied),
                fragment.getContext());
    }

    @Override
    public final void onLinkClicked(final String text) {
        // With no context (for example, a detached fragment) or no text, no dialog is built.
        if (fragment.getContext() == null || text == null)
            return;

        final Dialog dialog =
                new Dialog(fragment.getContext());

        dialog.setContentView(R.layout.dialog_message_center);
        TextView message = dialog.findViewById(R.id.message);
        message.setText(text);

        LinearLayout onlineLayout = dialog.findViewById(R.id.container);
        Resources resources = fragment.getContext().getResources();

        // The dialog is the narrower of three quarters of the screen and the dialog_width
        // dimension. Integer division runs before the multiply, so a 1082 px wide screen gives
        // 1082 / 4 = 270, then × 3 = 810 px.
        int onlineLayoutWidth = Math.min(resources.getDisplayMetrics().widthPixels / 4 * 3,
                resources.getDimensionPixelSize(R.dimen.dialog_width));

        onlineLayout.getLayoutParams().width = onlineLayoutWidth;

        TextView actionButton = dialog.findViewById(R.id.action_button);
        // The action button gets a DialogDismissListener that holds this dialog.
        actionButton.setOnClickListener(new DialogDismissListener(dialog));

        // The back key cannot cancel this dialog, so closing it depends on the action button's
        // listener.
        dialog.setCancelable(false);
        dialog.show();
    }
}
