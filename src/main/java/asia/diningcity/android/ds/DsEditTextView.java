package asia.diningcity.android.ds;

import android.content.Context;
import android.util.AttributeSet;

import widget.TextInputView;

public class DsEditTextView extends TextInputView {
    public DsEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // A disabled field also stops taking taps, long presses and focus, including focus from
        // touch.
        super.setEnabled(enabled);
        setClickable(enabled);
        setFocusable(enabled);
        setFocusableInTouchMode(enabled);
        setLongClickable(enabled);
    }
}
