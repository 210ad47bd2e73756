/*
 * An AppCompatEditText whose setEnabled also switches clickability, focusability and long-click
 * handling, so a disabled field cannot take focus or open the long-press menu.
 */
package asia.diningcity.android.ds;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class DsEditTextView extends AppCompatEditText {
    public DsEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setClickable(enabled);
        setFocusable(enabled);
        setFocusableInTouchMode(enabled);
        setLongClickable(enabled);
    }
}
