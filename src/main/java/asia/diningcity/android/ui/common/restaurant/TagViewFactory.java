/*
 * Produces views on demand for two callers, chosen by type: 0 fetches the content_text child of a
 * CourseGroupView, and any other type builds a new RestaurantTagView.TagItemView, reading target
 * as a Context.
 */
package asia.diningcity.android.ui.common.restaurant;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import asia.diningcity.android.R;
import asia.diningcity.android.ds.DsTextView;
import asia.diningcity.android.utilities.ViewExtensionsKt;

import functions.ValueProducer;

public final class TagViewFactory implements ValueProducer {
    public final int type;
    public final Object target;

    public TagViewFactory(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch (type) {
            case 0:
                // target must be a CourseGroupView for type 0, or the cast fails.
                return ((CourseGroupView) target).findViewById(R.id.content_text);
            default:
                RestaurantTagView.TagItemView tagView = new RestaurantTagView.TagItemView((Context) target);
                // 16 is Gravity.CENTER_VERTICAL, which centres the icon and label within the row.
                tagView.setGravity(16);
                int padding_small = ViewExtensionsKt.getViewDimensionPixelSize(tagView, R.dimen.padding_small);
                tagView.setPadding(0, padding_small, 0, 0);
                tagView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                // icon and label are assigned here; RestaurantTagView.setTags uses both on every
                // pooled row.
                tagView.icon = new AppCompatImageView(tagView.getContext(), null);
                int iconSize = ViewExtensionsKt.getViewDimensionPixelSize(tagView, R.dimen.small_icon_size);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(iconSize, iconSize);
                tagView.icon.setLayoutParams(params);
                // The row keeps LinearLayout's default horizontal orientation, so the icon, added
                // first, sits before the label.
                tagView.addView(tagView.icon);
                tagView.label = new DsTextView(tagView.getContext());
                tagView.label.setTextAppearance(tagView.getContext(), R.style.TextAppearance_DCGrey60_Caption2);
                tagView.label.setMaxLines(1);
                // One line with an end ellipsis keeps a long tag name to a single row height.
                tagView.label.setEllipsize(TextUtils.TruncateAt.END);
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(-2, -2);
                tagView.label.setLayoutParams(params1);
                int v = ViewExtensionsKt.getViewDimensionPixelSize(tagView, R.dimen.padding_small);
                tagView.label.setPadding(v, 0, 0, 0);
                tagView.addView(tagView.label);
                return tagView;
        }
    }
}
