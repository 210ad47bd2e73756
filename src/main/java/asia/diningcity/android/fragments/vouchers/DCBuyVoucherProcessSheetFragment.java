package asia.diningcity.android.fragments.vouchers;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import asia.diningcity.android.DCPureBottomSheetDialogFragment;
import asia.diningcity.android.databinding.FragmentBuyVoucherProcessSheetBinding;
import asia.diningcity.android.model.DCVoucherDetailModel;
import callbacks.ProcessSheetCallback2;

/**
 * Bottom sheet for buying a voucher: it opens fully expanded and shows the buy-voucher screen for
 * the given voucher, restaurant and terms. Closing from inside dismisses the sheet; finishing the
 * purchase also tells dialogCallback.
 */
public class DCBuyVoucherProcessSheetFragment extends DCPureBottomSheetDialogFragment {

    /** The restaurant whose voucher batch is bought. */
    public Integer voucherIndex;
    public DCVoucherDetailModel voucherDetail;
    /** The deal's terms text. */
    public String referrer;
    public ProcessSheetCallback2 dialogCallback;
    public BottomSheetBehavior bottomSheetBehavior;
    public View rootView;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new ProcessSheetShowListener(this));
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            FragmentBuyVoucherProcessSheetBinding binding =
                    FragmentBuyVoucherProcessSheetBinding.inflate(inflater, container, false);
            rootView = binding.getRoot();
            DCBuyVoucherFragment buyVoucherFragment = new DCBuyVoucherFragment();
            buyVoucherFragment.voucherDetail = voucherDetail;
            buyVoucherFragment.voucherBatchId = voucherIndex;
            buyVoucherFragment.termsContent = referrer;
            buyVoucherFragment.processSheetListener = new ProcessSheetCallbackImpl(this);
            getChildFragmentManager().beginTransaction()
                    .replace(binding.processContentLayout.getId(), buyVoucherFragment)
                    .commit();
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    /** The payment's result, which the activity hands to its tab's fragments, goes on to the buy screen inside. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (Fragment f : getChildFragmentManager().getFragments()) {
            f.onActivityResult(requestCode, resultCode, data);
        }
    }
}
