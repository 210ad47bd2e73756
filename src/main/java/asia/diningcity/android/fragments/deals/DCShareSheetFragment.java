/*
 * Shows the share options as a bottom sheet dialog in its own theme. Creating the dialog attaches
 * a ShareSheetShowListener bound to this fragment. The content view is inflated once and kept in
 * rootView, where the share options view is bound to the fixed standard style and a
 * ShareSheetListener. Later view creations reuse that same view instead of inflating again.
 */
package asia.diningcity.android.fragments.deals;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import asia.diningcity.android.DCPureBottomSheetDialogFragment;
import asia.diningcity.android.R;
import asia.diningcity.android.ui.share.DCShareOptionsView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class DCShareSheetFragment extends DCPureBottomSheetDialogFragment {
    public View rootView;
    public callbacks.EventPageHost presenter;
    public BottomSheetBehavior behavior;
    public final DCShareOptionsView.ShareStyle shareOption = DCShareOptionsView.ShareStyle.standard;

    @Override
    public final int getTheme() {
        return R.style.ShareSheetDialogTheme;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cast assumes the superclass returns a BottomSheetDialog; any other Dialog type
        // throws ClassCastException here, before the show listener is set.
        BottomSheetDialog d = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        d.setOnShowListener(new ShareSheetShowListener(this));
        return d;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflation and binding happen only the first time. After that the cached view is detached
        // from its old parent before being returned, because an Android View can have just one
        // parent and adding it again while still attached throws IllegalStateException.
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.fragment_share_sheet, container, false);

            DCShareOptionsView shareOptionsView = rootView.findViewById(R.id.share_options);
            shareOptionsView.bind(this.shareOption, new ShareSheetListener(this));
        } else {
            if (this.rootView.getParent() != null) {
                ((ViewGroup) this.rootView.getParent()).removeView(this.rootView);
            }
        }

        return this.rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Detaching on view destruction lets onCreateView hand the same cached rootView back the
        // next time the dialog is shown.
        if (this.rootView != null) {
            if (this.rootView.getParent() != null) {
                ((ViewGroup) this.rootView.getParent()).removeView(this.rootView);
            }
        }
    }
}
