/*
 * Expands or collapses the tag rows after the first two in an ExpandableViewHolder, keeping state
 * in the clicked view's tag (null means collapsed). It works like ChildToggleClickListener. Here,
 * though, the indicator tag and the stored state are built from the holder's tag string and e()
 * rather than a fixed prefix and position.
 */
package asia.diningcity.android.adapters;

import android.view.View;
import android.widget.ImageView;

class HolderToggleClickListener implements View.OnClickListener {
    public final ExpandableViewHolder holder;

    public HolderToggleClickListener(ExpandableViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Shows or hides every child after the first two; the one holding this row's indicator stays visible
        for (int i = 2; i < holder.tagsLayout.getChildCount(); i++) {
            View layout = holder.tagsLayout.getChildAt(i);
            layout.setVisibility(view.getTag() == null ? View.VISIBLE : View.GONE);
            ImageView indicatorView = layout.findViewWithTag(holder.tag + holder.e());
            // The child containing the indicator always stays visible; its arrow turns to 180 when
            // expanding and back to 0 when collapsing.
            if (indicatorView != null) {
                layout.setVisibility(View.VISIBLE);
                indicatorView.setRotation(view.getTag() == null ? 180.f : 0.f);
            }
        }
        if (view.getTag() == null) {
            view.setTag(holder.tag + "_layout" + holder.e());
        } else {
            view.setTag(null);
        }
    }
}
