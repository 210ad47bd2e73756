package asia.diningcity.android.customs;

import android.content.Context;
import android.util.AttributeSet;

public class DCCheckBox extends p.q_2 {

    public DCCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Set after the superclass constructor, so this replaces any button drawable applied
        // there.
        setButtonDrawable(2131230958);
    }
}
