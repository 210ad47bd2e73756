/*
 * Receives a validity flag and sets the email input layout's background to one of two drawables,
 * one for true and one for false. The change is skipped when the fragment has no context, since
 * the drawable lookup needs one.
 */
package asia.diningcity.android.ui.auth;

import android.graphics.drawable.Drawable;

import app.platform.util.CompatUtils;
import asia.diningcity.android.R;

import io.reactivex.rxjava3.functions.Consumer;

class EditEmailValidityConsumer implements Consumer {
    public final DCEditEmailFragment fragment;

    public EditEmailValidityConsumer(DCEditEmailFragment dCEditEmailFragment) {
        this.fragment = dCEditEmailFragment;
    }

    @Override
    public final void accept(Object obj) {
        // obj must be a non-null Boolean; unboxing null would throw.
        Boolean bool = (Boolean) obj;
        DCEditEmailFragment dCEditEmailFragment = this.fragment;
        if (dCEditEmailFragment.getContext() != null) {
            Drawable drawable = bool.booleanValue() ? CompatUtils.getDrawable(R.drawable.ic_boolean_value, dCEditEmailFragment.getContext()) : CompatUtils.getDrawable(R.drawable.ic_boolean_value_2, dCEditEmailFragment.getContext());
            dCEditEmailFragment.inputLayout.setBackground(drawable);
        }
    }
}
