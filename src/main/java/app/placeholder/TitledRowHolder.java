package app.placeholder;

import android.widget.LinearLayout;

import asia.diningcity.android.ds.DsTextView;

/**
 * The views of the event landing quick access button row: its LinearLayout root, the button and
 * the button's text.
 */
public final class TitledRowHolder {
    public final LinearLayout rootLayout;
    public final LinearLayout button;
    public final DsTextView buttonText;

    public TitledRowHolder(LinearLayout rootLayout, LinearLayout button, DsTextView buttonText) {
        this.rootLayout = rootLayout;
        this.button = button;
        this.buttonText = buttonText;
    }
}
