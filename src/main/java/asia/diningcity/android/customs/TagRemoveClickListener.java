/*
 * On a click, reports the holder's tag to its group's listener through onTagAction; with no
 * listener set, the click does nothing.
 */
package asia.diningcity.android.customs;

import android.view.View;

class TagRemoveClickListener implements View.OnClickListener {
    public final CFTagViewGroup.TagView holder;

    public TagRemoveClickListener(CFTagViewGroup.TagView holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (holder.tagViewGroup.listener != null) {
            holder.tagViewGroup.listener.onTagAction(holder.tagModel);
        }
    }
}
