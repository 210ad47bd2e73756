/*
 * Expands and collapses the tags row. Child 2 toggles the extra tags from index 3 onward, and the
 * last child collapses them again.
 */
package asia.diningcity.android.fragments.deals;

import android.view.View;
import android.widget.ImageView;

class ExpandToggleClickListener implements View.OnClickListener {
    public final DCDealFragment fragment;

    public ExpandToggleClickListener(DCDealFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Stays false unless this click expanded the row, so every other click ends by hiding the
        // children from index 3 onward.
        boolean viewFound = false;
        if (fragment.tagsLayout.getChildCount() > 3) {
            View toggleView;
            toggleView = fragment.tagsLayout.getChildAt(2);
            if (view == toggleView) {
                // A null tag means collapsed. Expanding tags the view and hides its arrow image; a
                // second tap clears the tag and calls collapseDetails.
                if (toggleView.getTag() == null) {
                    toggleView.setTag("DCDealFragment_2expanded");
                    ImageView foundImageView = (ImageView) toggleView.findViewWithTag("DCDealFragment_2");
                    foundImageView.setVisibility(View.GONE);
                    viewFound = true;
                } else {
                    toggleView.setTag(null);
                    fragment.collapseDetails();
                }
            }
            // Tapping the last child restores the arrow and marks child 2 as collapsed.
            if (view == fragment.tagsLayout.getChildAt(fragment.tagsLayout.getChildCount() - 1)) {
                ImageView foundImageView = (ImageView) toggleView.findViewWithTag("DCDealFragment_2");
                foundImageView.setVisibility(View.VISIBLE);
                toggleView.setTag(null);
            }
        }
        // With three children or fewer, the loop does nothing.
        for (int i = 3; i < fragment.tagsLayout.getChildCount(); i++) {
            fragment.tagsLayout.getChildAt(i).setVisibility(viewFound ? View.VISIBLE : View.GONE);
        }
    }
}
