/*
 * Builds a bottom-sheet summary of one voucher redemption. On the first view creation it inflates
 * the layout and, when asked, restyles it for the success state. It then shows or hides each row
 * (title, date, restaurant, points) depending on whether the voucher or redemption holds a usable
 * value. Callers assign voucher, redemption and state straight to the fields before the view is
 * created. The view tree is built once and cached, and it is detached from any old parent both
 * when it is reused and when the view is destroyed.
 */
package asia.diningcity.android.fragments.vouchers;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import asia.diningcity.android.DCPureBottomSheetDialogFragment;
import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.model.DCRedemptionModel;
import asia.diningcity.android.model.DCVoucherModel;

import androidx.core.content.ContextCompat;

public class DCRedeemConfirmationSheetFragment extends DCPureBottomSheetDialogFragment {

    /**
     * Picks the styling. With redeemSuccessful the header text and card backgrounds change;
     * redeemConfirmation or a null state keeps the layout's own look.
     */
    public enum RedeemConfirmationState {
        redeemConfirmation,
        redeemSuccessful
    }

    /**
     * Inflated once and kept across view re-creation; every other view field points into this
     * tree.
     */
    public View rootView;
    public CFTextView headerText;

    public LinearLayout voucherTitleLayout;
    public CFTextView voucherTitleText;
    public LinearLayout dateLayout;
    public CFTextView dateLabel;
    public CFTextView dateText;
    public LinearLayout restaurantLayout;
    public CFTextView restaurantText;
    public LinearLayout pointsLayout;
    public CFTextView pointsText;

    /**
     * These inputs are read only during the first onCreateView, so they must be set before the
     * view exists; later changes are not shown.
     */
    public DCVoucherModel voucher;
    public RedeemConfirmationState state;
    public DCRedemptionModel redemption;

    public DCRedeemConfirmationSheetFragment() {}

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        // The listener is attached before the dialog is returned, so it is in place for the
        // dialog's first show.
        bottomSheetDialog.setOnShowListener(new ExpandSheetOnShowListener());

        return bottomSheetDialog;
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Only the first call inflates and binds; later calls return the cached tree without
        // re-reading voucher, redemption or state.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_dc_redeem_confirmation, container, false);

            headerText = rootView.findViewById(R.id.header_text);

            voucherTitleLayout = rootView.findViewById(R.id.voucher_title_layout);
            voucherTitleText = rootView.findViewById(R.id.voucher_title_text);
            dateLayout = rootView.findViewById(R.id.date_layout);
            dateLabel = rootView.findViewById(R.id.date_label);
            dateText = rootView.findViewById(R.id.date_text);
            restaurantLayout = rootView.findViewById(R.id.restaurant_layout);
            restaurantText = rootView.findViewById(R.id.restaurant_text);
            pointsLayout = rootView.findViewById(R.id.points_layout);
            pointsText = rootView.findViewById(R.id.points_text);

            // Any state other than redeemSuccessful, including null, leaves the header and
            // backgrounds as the layout defines them.
            if (state == RedeemConfirmationState.redeemSuccessful) {
                headerText.setText(R.string.dc_voucher_redeem_successful);

                // Relies on the fragment's context, which is available while its view is being
                // created.
                rootView.setBackgroundColor(getContext().getColor(R.color.dc_drawer_background_dark));
                voucherTitleLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.redeem_successful_card_layout));
                dateLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.redeem_successful_card_layout));
                restaurantLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.redeem_successful_card_layout));
                pointsLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.redeem_successful_card_layout));
            }

            // The title row shows only when voucher, its detail and the title are all non-null and
            // the title is non-empty; otherwise the row is collapsed with GONE.
            if (voucher != null && voucher.getDetail() != null && voucher.getDetail().getTitle() != null && !voucher.getDetail().getTitle().isEmpty()) {
                voucherTitleLayout.setVisibility(View.VISIBLE);
                voucherTitleText.setText(voucher.getDetail().getTitle());
            } else {
                voucherTitleLayout.setVisibility(View.GONE);
            }

            // The colon is appended in code after the localized label text.
            dateLabel.setText(getString(R.string.dc_me_coupon_date_of_use) + ":");

            // With a null redemption none of the three rows below is touched, so date, restaurant
            // and points keep the visibility declared in the layout.
            if (redemption != null) {
                if (redemption.getFormattedDateTime() != null && !redemption.getFormattedDateTime().isEmpty()) {
                    dateLayout.setVisibility(View.VISIBLE);
                    dateText.setText(redemption.getFormattedDateTime());
                } else {
                    dateLayout.setVisibility(View.GONE);
                }

                // Uses the same null-and-empty chain as the title: both the restaurant info and
                // its localized name must be present.
                if (redemption.getRestaurantBasicInfo() != null && redemption.getRestaurantBasicInfo().getLocalizedName() != null && !redemption.getRestaurantBasicInfo().getLocalizedName().isEmpty()) {
                    restaurantLayout.setVisibility(View.VISIBLE);
                    restaurantText.setText(redemption.getRestaurantBasicInfo().getLocalizedName());
                } else {
                    restaurantLayout.setVisibility(View.GONE);
                }

                // Points show only when the count is positive, prefixed with "x", so 3 becomes
                // "x3". A null, zero or negative count hides the row.
                if (redemption.getPoints() != null && redemption.getPoints() > 0) {
                    pointsLayout.setVisibility(View.VISIBLE);
                    pointsText.setText("x" + redemption.getPoints());
                } else {
                    pointsLayout.setVisibility(View.GONE);
                }
            }
        } else {
            // A reused view may still sit in its previous container, and Android refuses to add a
            // child that already has a parent, so it is removed first.
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }

        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Detaching here lets the cached view be attached again the next time the view is created.
        if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }
}
