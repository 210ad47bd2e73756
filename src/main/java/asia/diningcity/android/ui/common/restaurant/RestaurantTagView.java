/*
 * Vertical list of tag rows, each an icon and a one-line label, built from pooled TagItemView
 * instances. setTags returns each current row to ViewPool, then fills the view again from the new
 * tags and hides itself when no row results.
 */
package asia.diningcity.android.ui.common.restaurant;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import asia.diningcity.android.R;
import asia.diningcity.android.component.ViewPool;
import asia.diningcity.android.ds.DsTextView;
import asia.diningcity.android.model.DCTagModel;
import asia.diningcity.android.utilities.AppUtils2;
import asia.diningcity.android.utilities.ViewExtensionsKt;

import java.util.List;

public class RestaurantTagView extends LinearLayout {
    public static final int DEFAULT_VALUE = 0;

    public static class TagItemView extends LinearLayout {
        public AppCompatImageView icon;
        public DsTextView label;

        public TagItemView(Context context) {
            super(context);
        }
    }

    public RestaurantTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOrientation(LinearLayout.VERTICAL);
    }

    public void setTags(List<DCTagModel> tags) {
        // Clearing the icon and text before recycling keeps a reused row from showing the last
        // tag's content; this loop must run before removeAllViews, while the rows are still
        // children.
        for (int i = 0, s = this.getChildCount(); i < s; i = i + 1) {
            View view = this.getChildAt(i);
            if (view instanceof TagItemView) {
                ((TagItemView) view).icon.setImageDrawable(null);
                ((TagItemView) view).label.setText(null);
                ViewPool.recycle(view);
            }
        }
        removeAllViews();
        if (tags == null || tags.isEmpty()) {
            this.setVisibility(View.GONE);
        } else {
            TagItemView view = null;
            for (DCTagModel tag : tags) {
                // Tags whose name AppUtils2.isEmptyString flags get no row.
                if (AppUtils2.isEmptyString(tag.getName())) {
                    continue;
                }
                // Type 1 selects the TagViewFactory branch that builds a TagItemView from this
                // context.
                view = (TagItemView) ViewPool.obtain(TagItemView.class, new TagViewFactory(1, this.getContext()));
                view.label.setText(tag.getName() == null ? "" : tag.getName());
                if (tag.getIconUrl() != null) {
                    final int imageSize = ViewExtensionsKt.getViewDimensionPixelSize(this, R.dimen.small_icon_size);
                    AppUtils2.loadImage(tag.getIconUrl(), view.icon, imageSize, imageSize);
                } else {
                    view.icon.setImageDrawable(null);
                }
                addView(view);
            }
            // If every tag was skipped, no child was added and the view hides; for example a
            // single tag with an empty name leaves it GONE.
            this.setVisibility(this.getChildCount() <= 0 ? View.GONE : View.VISIBLE);
        }
    }
}
