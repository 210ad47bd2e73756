/*
 * Shows two text views together when the switch is checked and hides both when it is unchecked.
 */
package asia.diningcity.android.activities;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

class VisibilityToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final TextView firstView;
    public final TextView secondView;

    public VisibilityToggleListener(TextView first, TextView second) {
        firstView = first;
        secondView = second;
    }

    @Override
    public final void onCheckedChanged(CompoundButton switchButton, boolean isChecked) {
        if (isChecked) {
            firstView.setVisibility(View.VISIBLE);
            secondView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the space of the hidden views in the layout, so the
            // views around them do not shift when the switch changes.
            firstView.setVisibility(View.INVISIBLE);
            secondView.setVisibility(View.INVISIBLE);
        }
    }
}
