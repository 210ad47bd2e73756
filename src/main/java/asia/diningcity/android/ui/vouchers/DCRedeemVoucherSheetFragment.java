/*
 * Shows a bottom sheet that hosts a VoucherCodeView for entering a voucher code. onCreateDialog
 * attaches SheetShowListener so the sheet opens expanded. onCreateView inflates the layout once
 * and reuses it on later calls. onViewCreated builds a fresh code view, wires its input listeners
 * and binds it to a view model through the disposable bag. The bag is disposed in onPause and
 * onDestroyView, and onResume replaces a disposed bag and rebinds the code view so that new
 * repository requests go into a live bag.
 */
package asia.diningcity.android.ui.vouchers;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import asia.diningcity.android.DCPureBottomSheetDialogFragment;
import asia.diningcity.android.R;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class DCRedeemVoucherSheetFragment extends DCPureBottomSheetDialogFragment {
    public View rootView;
    public ImageView closeButton;
    public FrameLayout container;
    public VoucherCodeView voucherView;
    /**
     * Bag handed to the code view's repository on each bind. onResume replaces it once disposed,
     * so the instance changes across a pause and resume.
     */
    public CompositeDisposable disposable = new CompositeDisposable();
    /**
     * RedeemSheetDismissListener calls this after a successful redemption. While it is null, a
     * success from the code view has no effect.
     */
    public VoucherCodeView.Listener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new SheetShowListener());
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The root view is kept across view recreations. On later calls it is detached from its
        // old parent first, since a view that still has a parent cannot be added to another
        // container.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_voucher_redeem_sheet, container, false);
            closeButton = rootView.findViewById(R.id.close_button_id);
            this.container = rootView.findViewById(R.id.sheet_container_id);
        } else {
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Rebinding happens only when the bag was disposed, as after onPause. On the first resume
        // after onViewCreated the bag is still live and bind has already run.
        if (disposable == null || disposable.isDisposed()) {
            disposable = new CompositeDisposable();

            // With no code view there is nothing to rebind, and only the new bag is kept for a
            // later bind.
            if (voucherView == null) {
                return;
            }

            voucherView.bind(this, getViewLifecycleOwner(), disposable);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        closeButton.setOnClickListener(new RedeemSheetClickListener(this));

        // A new code view is built on every view creation, so its listeners and its view-model
        // binding below must be set again each time.
        voucherView = new VoucherCodeView(getContext());

        if (voucherView.getParent() != null) {
            ((ViewGroup) voucherView.getParent()).removeView(voucherView);
        }

        // removeAllViews drops a code view left in the retained container by an earlier view
        // creation.
        container.removeAllViews();
        container.addView(voucherView);

        voucherView.setListener(new RedeemSheetDismissListener(this));

        // Keyboard, submit and input state handlers of the code view
        voucherView.rootView.setOnClickListener(new KeyboardHideClickListener(voucherView));
        voucherView.submitButton.setOnClickListener(new VoucherSubmitClickListener(voucherView));
        voucherView.codeEditText.setOnFocusChangeListener(new VoucherFocusChangeListener(voucherView));
        voucherView.codeEditText.setOnKeyListener(new VoucherKeyListener(voucherView));
        voucherView.codeEditText.setOnEditorActionListener(new VoucherEditorActionListener(voucherView));
        voucherView.codeEditText.addTextChangedListener(new VoucherTextWatcher(voucherView));

        // bind captures the bag that is current now, which onResume may later replace.
        voucherView.bind(this, getViewLifecycleOwner(), disposable);
    }
}
