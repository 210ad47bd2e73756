/*
 * Asks the user to confirm before a photo in the full-screen viewer is deleted. The positive
 * button gets a FullPhotoDeleteListener built from this listener, and the negative button gets a
 * DismissDialogListener. The dialog is built from the fragment's context, so the fragment must be
 * attached when the tap arrives.
 */
package asia.diningcity.android.fragments.deals;

import android.view.View;
import asia.diningcity.android.R;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

class ShowDialogClickListener implements View.OnClickListener
{
    public final DCFullPhotosFragment fragment;

    public ShowDialogClickListener(DCFullPhotosFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v)
    {
        MaterialAlertDialogBuilder data = new MaterialAlertDialogBuilder(this.fragment.getContext());
        // title, message, then confirm and cancel buttons
        data.setTitle("");
        data.setMessage(this.fragment.getString(R.string.show_dialog_click_listener));
        String positiveText = this.fragment.getString(R.string.positive_text);
        // The listener receives this object, which gives it access to the fragment.
        FullPhotoDeleteListener positiveListener = new FullPhotoDeleteListener(this);
        data.setPositiveButton(positiveText, positiveListener);
        String negativeText = this.fragment.getString(R.string.negative_text);
        DismissDialogListener negativeListener = new DismissDialogListener();
        data.setNegativeButton(negativeText, negativeListener);
        data.show();
    }
}
