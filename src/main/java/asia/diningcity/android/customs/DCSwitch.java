/*
 * A `SwitchCompat` whose track, thumb drawables and minimum width are replaced in the constructor,
 * after any values from XML have been applied.
 */
package asia.diningcity.android.customs;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

import asia.diningcity.android.R;

public class DCSwitch extends SwitchCompat {
    public DCSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.setTrackResource(R.drawable.custom_switch_track);
        this.setThumbResource(R.drawable.custom_switch_button);
        this.setSwitchMinWidth(this.getResources().getDimensionPixelSize(R.dimen.switch_min_width));
    }
}
