/*
 * Click handler that asks for confirmation before tagging the restaurant, using a dialog with
 * confirm and cancel buttons whose outcome goes to TagPhotosActionCallback.
 */
package asia.diningcity.android.fragments.shared;

import android.view.View;

import asia.diningcity.android.R;
import asia.diningcity.android.fragments.DCBaseFragment;

class TagPhotosConfirmClickListener implements View.OnClickListener {

    public final DCTagPhotosFragment fragment;

    public TagPhotosConfirmClickListener(DCTagPhotosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is skipped when the fragment is not attached, since getString needs an
        // attached fragment.
        if (this.fragment.isAdded()) {
            DCBaseFragment.showConfirmDialog(
                    this.fragment.getContext(),
                    this.fragment.getString(R.string.message_confirm_tagging_restaurant),
                    null, this.fragment.getString(R.string.button_confirm),
                    this.fragment.getString(R.string.button_cancel),
                    true,
                    new TagPhotosActionCallback(this.fragment)
            );
        }
    }
}
