/*
 * A LinearLayout that is Checkable, where the checked state is simply the activated state. toggle,
 * setChecked and isChecked all read or write activation, and the optional listener hears only real
 * changes.
 */
package asia.diningcity.android.ds;

import android.content.Context;
import android.widget.Checkable;
import android.widget.LinearLayout;

import java.util.function.Consumer;

import lombok.Setter;

public class DsSelectableLayout extends LinearLayout implements Checkable {

    public DsTextView labelView;
    @Setter
    public Consumer<Boolean> onCheckedChangeListener;

    public DsSelectableLayout(Context context) {
        super(context);
    }

    @Override
    public final boolean isChecked() {
        return isActivated();
    }

    @Override
    public void setActivated(boolean activated) {
        // Compared before the super call, because afterwards the old state is gone. Setting the
        // same value twice notifies only once.
        final boolean changed = isActivated() != activated;
        super.setActivated(activated);
        if (changed && null != onCheckedChangeListener) {
            onCheckedChangeListener.accept(activated);
        }
    }

    @Override
    public void setChecked(boolean checked) {
        setActivated(checked);
    }

    public void setLabel(String label) {
        labelView.setText(label);
    }

    @Override
    public final void toggle() {
        setChecked(!isActivated());
    }
}
