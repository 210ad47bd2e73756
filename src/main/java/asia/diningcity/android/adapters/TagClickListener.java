/*
 * Passes the captured string to the menu adapter's sectionListener when the view is tapped. The
 * listener is read at click time, and a null one makes the tap a no-op.
 */
package asia.diningcity.android.adapters;

import android.view.View;

class TagClickListener implements View.OnClickListener {
    public final MenuAdapter owner;
    public final String text;

    public TagClickListener(MenuAdapter menuAdapter, String str) {
        this.owner = menuAdapter;
        this.text = str;
    }

    @Override
    public final void onClick(View view) {
        TextImageViewHolder.StringCallback stringCallback = owner.sectionListener;
        if (stringCallback != null) {
            stringCallback.accept(this.text);
        }
    }
}
