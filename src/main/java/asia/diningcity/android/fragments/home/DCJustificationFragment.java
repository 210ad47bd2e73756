/*
 * Shows a bottom sheet with the notification text of a DCJustificationModel, and hides the text
 * view when there is no text. A show listener is attached when the dialog is created. The content
 * view is inflated once and cached, and when the view is destroyed it is detached from its parent
 * so a later onCreateView can return it again. The model must be set before the view is first
 * created, because the text is read only during that first inflation.
 */
package asia.diningcity.android.fragments.home;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import asia.diningcity.android.DCPureBottomSheetDialogFragment;
import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.model.DCJustificationModel;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class DCJustificationFragment extends DCPureBottomSheetDialogFragment {
    public View rootView;
    public CFTextView notificationText;
    public DCJustificationModel model;
    public BottomSheetBehavior behavior;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cast requires the base class to return a BottomSheetDialog; any other dialog type throws
        // ClassCastException here.
        Dialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // The listener is registered before the dialog is returned, so it is already in place when
        // the dialog is first shown.
        dialog.setOnShowListener(new JustificationDialogShowListener(this));

        return dialog;

    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflation and text binding happen once per fragment instance. Later calls return the
        // cached view with its old text, even if the model has changed since.
        if (rootView == null) {
            rootView = inflater.inflate(asia.diningcity.android.R.layout.fragment_justification, container, false);
            notificationText = rootView.findViewById(R.id.contentTextView);

            // A null model, a null notification and an empty string all lead to GONE.
            // Whitespace-only text counts as non-empty and is shown.
            if (model != null && model.getNotification() != null && !model.getNotification().isEmpty()) {
                notificationText.setText(model.getNotification());
                notificationText.setVisibility(View.VISIBLE);
            }
            else {
                notificationText.setVisibility(View.GONE);
            }
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the view lets onCreateView hand back the same rootView without an "already has
        // a parent" error. The call assumes rootView is non-null, which holds once onCreateView
        // has run.
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }
}
