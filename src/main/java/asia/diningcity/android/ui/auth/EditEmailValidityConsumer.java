package asia.diningcity.android.ui.auth;

import android.graphics.drawable.Drawable;

import app.platform.util.CompatUtils;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Switches the email input background between two drawables, depending on the Boolean it receives.
 */
class EditEmailValidityConsumer implements Consumer {
    public final DCEditEmailFragment fragment;

    public EditEmailValidityConsumer(DCEditEmailFragment dCEditEmailFragment) {
        this.fragment = dCEditEmailFragment;
    }

    @Override
    public final void accept(Object obj) {
        Boolean bool = (Boolean) obj;
        DCEditEmailFragment dCEditEmailFragment = this.fragment;
        // Skipped once the fragment has no context, because the drawable lookup needs one.
        if (dCEditEmailFragment.getContext() != null) {
            Drawable drawable = bool.booleanValue() ? CompatUtils.getDrawable(2131231655, dCEditEmailFragment.getContext()) : CompatUtils.getDrawable(2131231656, dCEditEmailFragment.getContext());
            dCEditEmailFragment.inputLayout.setBackground(drawable);
        }
    }
}
