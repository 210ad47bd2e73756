package asia.diningcity.android.fragments.deals;

import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * On click, fills the dialog fields and wires the positive button to FullPhotoDeleteListener,
 * which gets this listener so it can reach the fragment. The negative button only gets
 * DismissDialogListener.
 */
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
        data.setMessage(this.fragment.getString(2131952334));
        String positiveText = this.fragment.getString(2131953015);
        FullPhotoDeleteListener positiveListener = new FullPhotoDeleteListener(this);
        data.setPositiveButton(positiveText, positiveListener);
        String negativeText = this.fragment.getString(2131953008);
        DismissDialogListener negativeListener = new DismissDialogListener();
        data.setNegativeButton(negativeText, negativeListener);
        data.show();
    }
}
