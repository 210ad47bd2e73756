/*
 * Expands or collapses a review detail's tags from one toggle view, using that view's tag as
 * state. A null tag means collapsed, so a click shows the children from index 2 on. A non-null tag
 * means expanded, so a click hides them. Children that hold an indicator image stay visible, and
 * the image rotates to 180 on expand and back to 0 on collapse.
 */
package asia.diningcity.android.fragments.home;

import android.view.View;
import android.widget.ImageView;

class ReviewToggleClickListener implements View.OnClickListener  {
    public final DCReviewDetailFragment fragment;

    public ReviewToggleClickListener(DCReviewDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // The first two children are never changed, so they stay visible in both states.
        for (int i = 2; i < fragment.tagsLayout.getChildCount(); i++) {
            View child = fragment.tagsLayout.getChildAt(i);
            child.setVisibility(v.getTag() == null ? View.VISIBLE : View.GONE);
            ImageView indicator = child.findViewWithTag("DCReviewDetailFragment");
            if (indicator != null) {
                child.setVisibility(View.VISIBLE);
                indicator.setRotation(v.getTag() == null ? 180f : 0f);
            }
        }

        // The tag is flipped only after the loop, so the next click does the opposite.
        if (v.getTag() == null) {
            v.setTag("DCReviewDetailFragment_layout");
        } else {
            v.setTag(null);
        }
    }
}
