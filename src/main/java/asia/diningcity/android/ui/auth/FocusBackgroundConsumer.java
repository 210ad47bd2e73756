package asia.diningcity.android.ui.auth;

import android.graphics.drawable.Drawable;

import app.platform.util.CompatUtils;
import asia.diningcity.android.R;

import io.reactivex.rxjava3.functions.Consumer;

// Implementation of Consumer that swaps the input background when it receives true.
class FocusBackgroundConsumer implements Consumer {
    public final DCVerifyAccountFragment fragment;
    public FocusBackgroundConsumer(DCVerifyAccountFragment fragment) { this.fragment = fragment; }
    @Override
    public void accept(Object focused) {
        DCVerifyAccountFragment frag = fragment;

        boolean hasFocus = (Boolean)focused;

        // Only gaining focus swaps the background; losing focus leaves the active drawable in
        // place.
        if (!hasFocus) return;

        // Switch the input container to the active background drawable
        Drawable bg = CompatUtils.loadDrawableById(R.drawable.ic_boolean_value,
                frag.getContext());
        frag.inputContainer.setBackground(bg);
    }
}
