package asia.diningcity.android.customs;

import androidx.appcompat.widget.AppCompatCheckBox;

import android.content.Context;
import android.util.AttributeSet;

public class DCCheckBox extends AppCompatCheckBox {

    public DCCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Set after the superclass constructor, so this replaces any button drawable applied
        // there.
        setButtonDrawable(2131230958);
    }
}
