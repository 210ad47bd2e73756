/*
 * Check box that replaces its button graphic with the ic_set_button_drawable resource as soon as
 * it is inflated.
 */
package asia.diningcity.android.customs;

import androidx.appcompat.widget.AppCompatCheckBox;

import android.content.Context;
import android.util.AttributeSet;
import asia.diningcity.android.R;

public class DCCheckBox extends AppCompatCheckBox {

    public DCCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);

        setButtonDrawable(R.drawable.ic_set_button_drawable);
    }
}
