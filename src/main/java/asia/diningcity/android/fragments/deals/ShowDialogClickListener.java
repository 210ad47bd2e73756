package asia.diningcity.android.fragments.deals;

import android.view.View;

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
        B3.C_2 data = new B3.C_2(this.fragment.getContext());
        // title, message, then confirm and cancel buttons
        j.e_2 buttons = (j.e_2)data.b_3;
        buttons.d = "";
        buttons.f = this.fragment.getString(2131952334);
        String positiveText = this.fragment.getString(2131953015);
        FullPhotoDeleteListener positiveListener = new FullPhotoDeleteListener(this);
        buttons.g = positiveText;
        buttons.h = positiveListener;
        String negativeText = this.fragment.getString(2131953008);
        DismissDialogListener negativeListener = new DismissDialogListener();
        buttons.i = negativeText;
        buttons.j = negativeListener;
        data.k();
    }
}
