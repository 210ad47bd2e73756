package asia.diningcity.android.customs;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

public class DCSpinner extends AppCompatSpinner {
    public DCSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Notifies the item-selected listener on every selection made in code.
     */
    @Override
    public void setSelection(int position) {
        super.setSelection(position);
        // Called directly, so it fires even when the position is unchanged. Without a listener
        // there is no one to tell.
        if (getOnItemSelectedListener() != null)
            getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position, getSelectedItemId());
    }

    /**
     * Notifies the item-selected listener on every selection made in code.
     */
    @Override
    public final void setSelection(int position, boolean animate) {
        super.setSelection(position, animate);
        if (getOnItemSelectedListener() != null)
            getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position, getSelectedItemId());
    }
}
