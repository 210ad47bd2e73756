/*
 * On a click, reports the holder's tag to its group's listener through onTagClick; with no
 * listener set, the click is ignored.
 */
package asia.diningcity.android.customs;

import android.view.View;

class TagSelectClickListener implements View.OnClickListener {
    public final CFTagViewGroup.TagView holder;

    public TagSelectClickListener(CFTagViewGroup.TagView holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (holder.tagViewGroup.listener != null) {
            holder.tagViewGroup.listener.onTagClick(holder.tagModel);
        }
    }
}
