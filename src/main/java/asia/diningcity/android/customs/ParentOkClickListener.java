/*
 * Click handler for a tag view that calls the primary action on the listener of the tag view's
 * outer layout. The listener is read at click time, so one set or cleared later still takes
 * effect.
 */
package asia.diningcity.android.customs;

import android.view.View;

class ParentOkClickListener implements View.OnClickListener {
    public final TagFlowLayout.TagView parent;

    public ParentOkClickListener(TagFlowLayout.TagView tagView) {
        this.parent = tagView;
    }

    @Override
    public final void onClick(final View v) {
        TagFlowLayout.TagFlowListener listener = parent.outer.listener;
        if (listener != null) {
            listener.onPrimaryAction();
        }
    }
}
