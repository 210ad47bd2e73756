/*
 * Lists restaurant tags as a vertical stack of rows, each an icon beside a one-line label, and
 * hides itself when no tag has a name. setTags first returns the current rows to a static pool
 * shared by every instance, then takes rows back from that pool or builds new ones. The pool holds
 * weak references, so rows that nothing else holds may be collected, and these are skipped when
 * popped.
 */
package asia.diningcity.android.ui.browse.list;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import asia.diningcity.android.R;
import asia.diningcity.android.ds.DsImageView;
import asia.diningcity.android.ds.DsTextView;
import asia.diningcity.android.model.DCTagModel;
import asia.diningcity.android.utilities.ResUtil;
import asia.diningcity.android.utilities.Utils;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Stack;

public class RestaurantTagView extends LinearLayout {

    /**
     * Static, so rows freed by one tag view can be reused by another; entries are pushed on
     * recycle and popped on obtain.
     */
    private static final Stack<WeakReference<TagGroupView>> tagGroupViewPool = new Stack<>();

    public RestaurantTagView(Context c) {
        super(c);
        init(null);
    }
    public RestaurantTagView(Context c, @Nullable AttributeSet attrs) {
        super(c, attrs);
        init(attrs);
    }
    public RestaurantTagView(Context c, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(c, attrs, defStyleAttr);
        init(attrs);
    }
    private void init(AttributeSet attrs) {
        initContent();
        initAttribute(attrs);
    }
    private void initContent() {

    }
    private void initAttribute(AttributeSet attrs) {
        setOrientation(VERTICAL);
    }

    /*
        Public API
     */
    public void setTags(List<DCTagModel> tags) {
        int childCount = getChildCount();
        for (int i=0; i<childCount; ++i) {
            View child = getChildAt(i);
            if (child instanceof TagGroupView) {
                // Rows are cleared before going into the pool and then detached by removeAllViews
                // below, so a reused row has no parent and no old content.
                recycleTagGroupView((TagGroupView) child);
            }
        }
        removeAllViews();

        if (tags == null || tags.isEmpty()) {
            setVisibility(GONE);
            return;
        }

        for (DCTagModel tag : tags) {
            // Tags with an empty name get no row, so a list of only unnamed tags leaves the view
            // GONE through the check at the end.
            if (Utils.isEmpty(tag.getName())) continue;
            TagGroupView tagGroupView = obtainTagGroupView(getContext());
            tagGroupView.label.setText(Utils.nonnull(tag.getName()));
        if (tag.getIconUrl() != null) {
            int size = ResUtil.pixel(this, R.dimen.ds_scale_400);
            // The icon is loaded at the same square size the row gives its image view; a tag
            // without an icon URL gets an empty image.
            Utils.loadImage(tag.getIconUrl(), tagGroupView.icon, size, size);
        } else {
            tagGroupView.icon.setImageDrawable(null);
        }
            addView(tagGroupView);
        }

        setVisibility(getChildCount() > 0 ? VISIBLE : GONE);
    }

    /*
        Utilities
     */
    private static TagGroupView obtainTagGroupView(Context c) {
        // Pops until a live row turns up, dropping cleared references along the way; an empty pool
        // means a new row.
        while (!tagGroupViewPool.isEmpty()) {
            WeakReference<TagGroupView> ref = tagGroupViewPool.pop();
            TagGroupView tagGroup = ref.get();
            if (tagGroup != null) return tagGroup;
        }
        return new TagGroupView(c);
    }
    private static void recycleTagGroupView(TagGroupView view) {
        view.icon.setImageDrawable(null);
        view.label.setText(null);
        tagGroupViewPool.push(new WeakReference<>(view));
    }

    /*
        Internal class
     */
    public static class TagGroupView extends LinearLayout {

        private DsImageView icon;
        private DsTextView label;

        public TagGroupView(@NonNull Context c) {
            super(c);
            init();
        }
        private void init() {
            setGravity(Gravity.CENTER_VERTICAL);
            setPadding(0, ResUtil.pixel(this, R.dimen.ds_scale_100), 0, 0);
            // MATCH_PARENT width gives each row the full width of the stack.
            setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

            icon = new DsImageView(getContext(), null);
            int size = ResUtil.pixel(this, R.dimen.ds_scale_400);
            LayoutParams params = new LayoutParams(size, size);
            icon.setLayoutParams(params);
            addView(icon);

            label = new DsTextView(getContext());
            label.setTextAppearance(getContext(), R.style.ds_ta_body_xs_regular);
            label.setMaxLines(1);
            label.setEllipsize(TextUtils.TruncateAt.END);
            LayoutParams params2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            label.setLayoutParams(params2);
            label.setPadding(ResUtil.pixel(this, R.dimen.ds_scale_100), 0, 0, 0);
            addView(label);
        }
    }
}
