/*
 * Shows the result screen after a voucher is redeemed. It embeds a
 * DCRedeemConfirmationSheetFragment in its success state to list the redemption details, with two
 * buttons below it. The owning process sheet fills voucher, redemption, theme, trackingId,
 * isReadOnly and processSheet before the view is created. The view is built once and reused.
 * isReadOnly hides the primary button and changes the message text. The theme's accent color tints
 * the message background when it can be parsed. Each resume reports a screen label to
 * MatomoTracker.
 */
package asia.diningcity.android.fragments.vouchers;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.model.DCRedemptionModel;
import asia.diningcity.android.model.DCThemeModel;
import asia.diningcity.android.model.DCVoucherModel;
import asia.diningcity.android.viewmodels.MatomoTracker;

public class DCRedeemSuccessfulFragment extends DCBaseFragment {

    public final String logTag = "DCRedeemSuccessfulFragment";

    public View rootView;

    public FrameLayout sheetContainer;

    public CardView secondaryButton;
    public CardView primaryButton;
    public CFTextView messageText;

    public DCVoucherModel voucher;
    public DCRedemptionModel redemption;
    public DCThemeModel theme;
    public String trackingId;
    /**
     * Unboxed during view creation, so it must not be null. When true, only the secondary action
     * is offered.
     */
    public Boolean isReadOnly = false;

    public DCRedeemProcessSheetFragment processSheet;
    /**
     * Holds the embedded summary sheet once the view is first built; null before then.
     */
    public DCRedeemConfirmationSheetFragment confirmationSheet;

    public DCRedeemSuccessfulFragment() {}

    @Override
    public final View createContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.createContentView(inflater, container, savedInstanceState);

        if (rootView == null) {
            // Inflate the layout for this fragment
            rootView = inflater.inflate(R.layout.fragment_dc_redeem_successful, container, false);

            sheetContainer = rootView.findViewById(R.id.sheet_container);

            primaryButton = rootView.findViewById(R.id.primary_button);
            secondaryButton = rootView.findViewById(R.id.secondary_button);

            messageText = rootView.findViewById(R.id.message_text);

            if (getChildFragmentManager() != null) {
                // The child gets voucher and redemption as they are at the first view creation;
                // later changes to these fields do not reach it.
                DCRedeemConfirmationSheetFragment fragment = new DCRedeemConfirmationSheetFragment();
                fragment.voucher = voucher;
                fragment.redemption = redemption;
                fragment.state = DCRedeemConfirmationSheetFragment.RedeemConfirmationState.redeemSuccessful;

                confirmationSheet = fragment;

                FragmentManager manager = getChildFragmentManager();

                FragmentTransaction transaction = manager.beginTransaction();

                // Adding with a container id places the sheet's view inside sheetContainer on this
                // screen.
                transaction.add(sheetContainer.getId(), confirmationSheet);
                transaction.commit();
            }

            // Runs only with a non-null accent color. An unparseable color string or a background
            // that is not a GradientDrawable throws; the exception is caught and logged, and the
            // default background stays.
            if (theme != null && theme.getAccentColor() != null) {
                try {
                    GradientDrawable confirmButtonBackground = ((GradientDrawable) messageText.getBackground());
                    int color = Color.parseColor(theme.getAccentColor());

                    if (confirmButtonBackground != null) {
                        // SRC_ATOP keeps the drawable's shape and paints the accent color over its
                        // pixels.
                        confirmButtonBackground.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                    }
                } catch (Exception e) {
                    Log.e(logTag, String.valueOf(e.getLocalizedMessage()));
                }
            }

            secondaryButton.setOnClickListener(new ViewRedeemDetailsClickListener(this));
            primaryButton.setOnClickListener(new RedeemAgainClickListener(this));

            // Read-only mode shows the close text with no primary button. Otherwise the primary
            // button is shown and the message offers to redeem another voucher.
            if (isReadOnly) {
                primaryButton.setVisibility(View.GONE);
                messageText.setText(R.string.dc_close);
            } else {
                primaryButton.setVisibility(View.VISIBLE);
                messageText.setText(R.string.dc_voucher_redeem_another);
            }
        } else {
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }

        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Tracks on every resume, so returning to this screen counts again.
        MatomoTracker.getInstance().trackLabel("DCRedeemSuccessfulFragment", trackingId);
    }
}
