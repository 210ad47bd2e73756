/*
 * Runs a voucher redemption flow inside one bottom sheet. Each VoucherStep is shown by committing
 * a child fragment into container_layout through the child fragment manager and pushing it on the
 * back stack. newInstance stores the inputs in fields. onCreateView inflates the sheet once and
 * shows the current step. Child screens get this sheet through their processSheet field so they
 * can move the flow on, for example through showRedeemSuccess. That method also posts a
 * PendingRequest to the activity-scoped ValueViewModel, so other screens sharing that model can
 * refresh their vouchers.
 */
package asia.diningcity.android.fragments.vouchers;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import asia.diningcity.android.DCPureBottomSheetDialogFragment;
import asia.diningcity.android.R;
import asia.diningcity.android.fragments.me.DCPrivacyPolicyFragment;
import asia.diningcity.android.model.DCRedemptionModel;
import asia.diningcity.android.model.DCThemeModel;
import asia.diningcity.android.model.DCVoucherModel;
import asia.diningcity.android.viewmodels.PendingRequest;
import asia.diningcity.android.viewmodels.ValueViewModel;

import callbacks.EventDetailBookingCallback;
import callbacks.RedeemFlowListener;

import androidx.lifecycle.ViewModelProvider;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.enums.LegalDocument;
import app.enums.VoucherStep;
import app.enums.BusEvent;

public class DCRedeemProcessSheetFragment extends DCPureBottomSheetDialogFragment implements RedeemFlowListener {

    public View rootView;
    /**
     * No method in this class assigns it. Every use here checks for null first, so steps still
     * show without it, just without expanding or resizing the sheet.
     */
    public BottomSheetBehavior bottomSheetBehavior;

    /**
     * Step shown on each view creation. Later steps are passed to showStep directly rather than
     * stored here.
     */
    public VoucherStep step;
    public Integer restaurantId;
    public Integer guestCount;
    public String searchKeyword;
    public String restaurantName;
    public String policyUrl;
    public DCThemeModel theme;
    public String language;
    public DCVoucherModel voucher;
    public DCRedemptionModel redemption;
    public EventDetailBookingCallback listener;

    public DCRedeemProcessSheetFragment() {}

    /**
     * Copies each input into the matching field. redemption stays null until showRedeemSuccess
     * supplies it.
     */
    public static DCRedeemProcessSheetFragment newInstance(
            VoucherStep redeemStep,
            Integer restaurantId,
            Integer guestCount,
            String searchKeyword,
            String restaurantName,
            String policyUrl,
            DCThemeModel theme,
            String language,
            DCVoucherModel voucher,
            EventDetailBookingCallback listener
    ) {
        DCRedeemProcessSheetFragment fragment = new DCRedeemProcessSheetFragment();

        fragment.step = redeemStep;
        fragment.restaurantId = restaurantId;
        fragment.guestCount = guestCount;
        fragment.searchKeyword = searchKeyword;
        fragment.restaurantName = restaurantName;
        fragment.policyUrl = policyUrl;
        fragment.theme = theme;
        fragment.language = language;
        fragment.listener = listener;
        fragment.voucher = voucher;

        return fragment;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        // The show listener receives this fragment, giving it access to the sheet's public fields.
        bottomSheetDialog.setOnShowListener(new ProcessSheetOnShowListener(this));

        return bottomSheetDialog;
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The layout is inflated only once; a reused root is detached from its old parent before
        // it is returned.
        if (rootView == null) {
            // Inflate the layout for this fragment
            rootView = inflater.inflate(R.layout.fragment_dc_redeem_select_voucher, container, false);

            FrameLayout container2 = rootView.findViewById(R.id.container_layout);
        } else {
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }

        // Runs on every view creation, including reuse of the cached root, so the current step's
        // child fragment is committed again each time.
        showStep(step);

        return rootView;
    }

    /**
     * Stores the redemption first, because showRedeemSuccessful reads this field when it builds
     * the success screen.
     */
    public final void showRedeemSuccess(DCRedemptionModel redemption) {
        this.redemption = redemption;

        // The model is owned by the activity, so the sheet must be attached here. The value set
        // below is shared with any other fragment of that activity that fetches ValueViewModel.
        ValueViewModel valueViewModel = new ViewModelProvider(this.getActivity()).get(ValueViewModel.class);

        PendingRequest pendingRequest = new PendingRequest();
        // The source tag tells observers which refresh is requested: the list of available deal
        // vouchers.
        pendingRequest.source = BusEvent.needUpdateDealAvailableVouchers;
        valueViewModel.setValue(pendingRequest);

        showStep(VoucherStep.redeemSuccessful);
    }

    public final void showStep(VoucherStep newStep) {
        // A null step does nothing, not even expanding the sheet.
        if (newStep == null) {
            return;
        }

        switch (newStep) {
            case selectVoucher:
                showSelectVoucher();

                break;
            // Both steps use the same confirmation screen. Only redeemVoucher turns on its QR
            // code.
            case redeemVoucher:
            case confirmRedeem:
                showConfirmRedeem(newStep);

                break;
            case redeemSuccessful:
                showRedeemSuccessful();

                break;
            case privacyPolicy:
                // Without a context nothing is shown and the sheet is left as it is
                if (getContext() == null) {
                    return;
                }

                showPrivacyPolicy();

                break;
        }

        // Reached after every non-null step except privacyPolicy without a context, which returns
        // early above.
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    private void showSelectVoucher() {
        DCSelectVoucherFragment fragment = new DCSelectVoucherFragment();
        // Inputs are handed to the child as plain field assignments before the transaction
        // commits, so the child has them when its view is built.
        fragment.restaurantSlug = searchKeyword;
        fragment.cityId = restaurantId;
        fragment.restaurantId = guestCount;
        fragment.trackingId = language;
        fragment.processSheet = this;

        FragmentManager manager = getChildFragmentManager();

        FragmentTransaction transaction = manager.beginTransaction();

        // Unlike the other steps this adds instead of replacing, so anything already in the
        // container stays beneath it. The back-stack entry is named "DCSelectVoucherFragment".
        transaction.add(R.id.container_layout, fragment);
        transaction.addToBackStack("DCSelectVoucherFragment");
        transaction.commit();

        if (bottomSheetBehavior != null) {
            // The collapsed height comes from a dimension resource, converted to whole pixels.
            bottomSheetBehavior.setPeekHeight(getResources().getDimensionPixelSize(R.dimen.dc_process_sheet_peek_height));
        }
    }

    private void showConfirmRedeem(VoucherStep newStep) {
        DCConfirmRedeemFragment fragment = new DCConfirmRedeemFragment();
        fragment.redeemId = restaurantId;
        fragment.redeemedId = guestCount;
        fragment.voucher = voucher;
        fragment.voucherTitle = restaurantName;
        fragment.theme = theme;
        fragment.screenName = language;
        // True only for redeemVoucher. confirmRedeem gives false.
        fragment.showQrCode = newStep.equals(VoucherStep.redeemVoucher);
        fragment.processSheet = this;

        FragmentManager manager = getChildFragmentManager();

        FragmentTransaction transaction = manager.beginTransaction();

        // replace removes whatever child is in the container, and the unnamed back-stack entry
        // lets back navigation restore it.
        transaction.replace(R.id.container_layout, fragment, null);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    private void showRedeemSuccessful() {
        DCRedeemSuccessfulFragment fragment = new DCRedeemSuccessfulFragment();
        fragment.voucher = voucher;
        fragment.redemption = redemption;
        fragment.theme = theme;
        fragment.trackingId = language;
        // Read-only whenever a guestCount was given at creation, whatever its value. With a null
        // guestCount the success screen keeps its redeem-again button.
        fragment.isReadOnly = guestCount != null;
        fragment.processSheet = this;

        FragmentManager manager = getChildFragmentManager();

        FragmentTransaction transaction = manager.beginTransaction();

        transaction.replace(R.id.container_layout, fragment, null);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    private void showPrivacyPolicy() {
        // While the policy is shown, the dialog cannot be dismissed by back or an outside touch.
        // Nothing in this class makes it cancelable again.
        setCancelable(false);

        DCPrivacyPolicyFragment fragment = DCPrivacyPolicyFragment.newInstance(policyUrl, LegalDocument.privacyPolicy, new PrivacyPolicyCallback(this));

        FragmentManager manager = getChildFragmentManager();

        FragmentTransaction transaction = manager.beginTransaction();

        transaction.replace(R.id.container_layout, fragment, null);
        transaction.addToBackStack(null);
        transaction.commit();

        if (bottomSheetBehavior != null) {
            // The peek height equals the full display height in pixels, so even the collapsed
            // sheet is as tall as the screen.
            bottomSheetBehavior.setPeekHeight(getResources().getDisplayMetrics().heightPixels);
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Detaches the cached root so it can be attached again when the view is next created.
        if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }
}
