/*
 * Lays out tag chips in rows that wrap like text, with an optional "more" chip that either lets
 * all rows show or limits measuring to one row. Callers pass TagModel lists to setTags, which
 * turns each model into a CFTagView child. Each chip builds its inner LinearLayout of close
 * button, icon, label and expand arrow when it is attached, reading the group's styling fields,
 * which the constructor fills from XML attributes. onMeasure sums child widths to count wrapped
 * rows and inserts the "more" chip at the first overflow, then onLayout places the children row by
 * row. Instance state keeps the tag list without the "more" chip and rebuilds the children on
 * restore, and clicks are reported through CFTagViewListener.
 */
package asia.diningcity.android.customs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;

import asia.diningcity.android.R;
import asia.diningcity.android.utilities.DCUtils;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class CFExtendedTagViewGroup extends ViewGroup {

    /**
     * Fallbacks used when the matching XML attribute is absent; the resource-based ones are
     * resolved in pixels at construction, while the colors are ARGB integers.
     */
    private final int defaultHorizontalSpacing = getResources().getDimensionPixelOffset(R.dimen.size_8);
    private final int defaultVerticalSpacing = getResources().getDimensionPixelOffset(R.dimen.size_4);
    private final int defaultHorizontalPadding = getResources().getDimensionPixelOffset(R.dimen.size_8);
    private final int defaultVerticalPadding = getResources().getDimensionPixelOffset(R.dimen.size_4);
    private int defaultStrokeSize = getResources().getDimensionPixelSize(R.dimen.size_1);
    private int defaultStrokeColor = 0XFF000000;
    private int defaultSelectedBorderColor = Color.RED;
    private int defaultBackgroundColor = 0XFFFFFFFF;
    private int defaultSelectedBackgroundColor = Color.RED;
    private int defaultTextColor = 0XFF000000;
    private int defaultSelectedTextColor = 0XFF000000;

    private int defaultButtonWidth = getResources().getDimensionPixelSize(R.dimen.size_11);
    private int defaultButtonHeight = getResources().getDimensionPixelSize(R.dimen.size_11);
    private int defaultIconWidth = getResources().getDimensionPixelSize(R.dimen.size_11);
    private int defaultIconHeight = getResources().getDimensionPixelSize(R.dimen.size_11);
    private int defaultIconMarginTop = getResources().getDimensionPixelSize(R.dimen.size_5);
    private int defaultIconMarginBottom = getResources().getDimensionPixelSize(R.dimen.size_5);
    private int defaultIconMarginStart = getResources().getDimensionPixelSize(R.dimen.size_16);
    private int defaultIconMarginEnd = getResources().getDimensionPixelSize(R.dimen.size_16);
    private int defaultButtonMarinEnd = getResources().getDimensionPixelSize(R.dimen.size_9);
    private int defaultSpaceBetweenIconText = getResources().getDimensionPixelSize(R.dimen.size_8);
    /**
     * Text size is an sp value applied with COMPLEX_UNIT_SP, not pixels; fontName selects one of
     * five typefaces in CFTagView.initView.
     */
    private int defaultTextSize = 12;
    private int defaultFontName = 1;
    /**
     * -1 turns off the minimum-width and minimum-height checks on a tag's label.
     */
    private int defaultMinWidth = -1;
    private int defaultMinHeight = -1;
    private int defaultCornerRadius = 0;
    /**
     * When true, each chip's corner radius is computed from its height, replacing cornerRadius.
     */
    private boolean defaultCornerRadiusCircle = true;
    private int defaultCardElevation = 0;
    private int defaultMarginTop = 0;
    private int defaultMarginBottom = 0;
    private int defaultMarginStart = 0;
    private int defaultMarginEnd = 0;
    /**
     * showMoreTag enables the overflow "more" chip; expanded decides whether rows keep wrapping
     * (true) or measuring stops at one row (false).
     */
    private boolean defaultShowMoreTag = false;
    private boolean defaultExpanded = false;
    private int defaultShowMoreTagName = R.string.more;


    /**
     * Live styling values set in the constructor; CFTagView reads them when it builds its contents
     * on attach, so a change applies to chips built afterwards.
     */
    private int horizontalSpacing;
    private int verticalSpacing;
    private int horizontalPadding;
    private int verticalPadding;
    private int strokeSize;
    private int strokeColor;
    private int selectedStrokeColor;
    private int backgroundColor;
    private int selectedBackgroundColor;
    private int textColor;
    private int selectedTextColor;
    private int iconWidth;
    private int iconHeight;
    private int buttonWidth;
    private int buttonHeight;
    private int iconMarginTop;
    private int iconMarginBottom;
    private int iconMarginStart;
    private int iconMarginEnd;
    private int spaceBetweenIconText;
    private int buttonMarginEnd;
    private int textSize;
    private int fontName;
    private int minWidth;
    private int minHeight;
    private int cornerRadius;
    private boolean cornerRadiusCircle;
    private int cardElevation;
    private int marginTop;
    private int marginBottom;
    private int marginStart;
    private int marginEnd;
    private boolean showMoreTag;
    private boolean expanded;
    private int showMoreTagName;


    /**
     * Both shorter constructors chain to the three-argument one, so every instance reads the XML
     * attributes and falls back to the defaults above.
     */
    public CFExtendedTagViewGroup(Context context) {
        this(context, null);
    }

    public CFExtendedTagViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CFExtendedTagViewGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Any index with no value in the attributes or in the defStyle default style yields the
        // matching default passed to the getter.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CFTagViewGroup, defStyle, 0);

        // Indices into the CFTagViewGroup styleable
        try {
            horizontalSpacing = ta.getDimensionPixelSize(30, defaultHorizontalSpacing);
            verticalSpacing = ta.getDimensionPixelSize(40, defaultVerticalSpacing);
            horizontalPadding = ta.getDimensionPixelSize(29, defaultHorizontalPadding);
            verticalPadding = ta.getDimensionPixelSize(39, defaultVerticalPadding);
            strokeSize = ta.getDimensionPixelSize(2, defaultStrokeSize);
            // Colors are read with getInt, so the attribute value is used as a raw ARGB integer.
            strokeColor = ta.getInt(1, defaultStrokeColor);
            selectedStrokeColor = ta.getInt(23, defaultSelectedBorderColor);
            backgroundColor = ta.getInt(0, defaultBackgroundColor);
            selectedBackgroundColor = ta.getInt(22, defaultSelectedBackgroundColor);
            textColor = ta.getInt(26, defaultTextColor);
            selectedTextColor = ta.getInt(24, defaultSelectedTextColor);
            iconWidth = ta.getDimensionPixelSize(15, defaultIconWidth);
            iconHeight = ta.getDimensionPixelSize(10, defaultIconHeight);
            buttonWidth = ta.getDimensionPixelSize(5, defaultButtonWidth);
            buttonHeight = ta.getDimensionPixelSize(3, defaultButtonHeight);
            iconMarginTop = ta.getDimensionPixelSize(14, defaultIconMarginTop);
            iconMarginBottom = ta.getDimensionPixelSize(11, defaultIconMarginBottom);
            iconMarginStart = ta.getDimensionPixelSize(13, defaultIconMarginStart);
            iconMarginEnd = ta.getDimensionPixelSize(12, defaultIconMarginEnd);
            spaceBetweenIconText = ta.getDimensionPixelSize(25, defaultSpaceBetweenIconText);
            buttonMarginEnd = ta.getDimensionPixelSize(4, defaultButtonMarinEnd);
            // Text size and font are plain integers rather than dimensions; textSize is later
            // applied as sp.
            textSize = ta.getInteger(27, defaultTextSize);
            fontName = ta.getInteger(9, defaultFontName);
            minWidth = ta.getDimensionPixelSize(21, defaultMinWidth);
            minHeight = ta.getDimensionPixelSize(20, defaultMinHeight);
            cornerRadius = ta.getDimensionPixelSize(7, defaultCornerRadius);
            cornerRadiusCircle = ta.getBoolean(8, defaultCornerRadiusCircle);
            cardElevation = ta.getDimensionPixelSize(6, defaultCardElevation);
            marginTop = ta.getDimensionPixelSize(19, defaultMarginTop);
            marginBottom = ta.getDimensionPixelSize(16, defaultMarginBottom);
            marginStart = ta.getDimensionPixelSize(18, defaultMarginStart);
            marginEnd = ta.getDimensionPixelSize(17, defaultMarginEnd);
            showMoreTag = ta.getBoolean(31, defaultShowMoreTag);
            expanded = ta.getBoolean(28, defaultExpanded);
            // Only the string resource id is kept; the text is resolved when the "more" chip is
            // created.
            showMoreTagName = ta.getResourceId(33, defaultShowMoreTagName);

        } finally {
            // Recycling in finally returns the TypedArray even if a read throws.
            ta.recycle();
        }
    }

    /**
     * Measures every child, then walks the visible ones left to right, summing widths and spacing
     * into rowWidth and counting wraps to find the group's height and width. At the first overflow
     * it may insert the "more" chip, so measuring can change the set of children.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int specWidthSize = MeasureSpec.getSize(widthMeasureSpec);
        int specHeightSize = MeasureSpec.getSize(heightMeasureSpec);

        int height = 0;
        int wrappedRows = 0;

        // Children are measured with the group's own specs before the loop reads their sizes; a
        // chip inserted later in the loop has not been measured by this call.
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        int numOfChildren = getChildCount();
        // Found by scanning the children, so a "more" chip kept from an earlier pass is not
        // inserted a second time.
        Boolean insertedMoreButton = hasMoreTag();
        int rowWidth = 0;
        int rowHeight = 0;

        for (int i = 0; i < numOfChildren; i++) {
            View child = getChildAt(i);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();


            // GONE children add neither width nor height.
            if (child.getVisibility() != GONE) {
                rowWidth += childWidth;

                // rowWidth already holds this child's width plus the spacing after every earlier
                // child, so the row overflows as soon as the child would pass the spec width less
                // the horizontal padding. With spec width 300 and no padding, children of 100 each
                // and spacing 8, the sums run 100, 208 and 316, so the third child wraps.
                if (rowWidth > specWidthSize - getPaddingLeft() - getPaddingRight()) {
                    // At most one "more" tag is inserted, and none while one is already a child.
                    // It goes in at index i, ahead of the child that overflowed, so the remaining
                    // children shift one place to the right.
                    if (showMoreTag && !insertedMoreButton){
                        // The chip's id is just below Integer.MAX_VALUE; it has no section or
                        // icon, is unselected, has no close button, and is flagged as the "more"
                        // chip, so onLayout pins it to the right.
                        TagModel tagModel = new CFExtendedTagViewGroup.TagModel(
                                Integer.MAX_VALUE-1,
                                getContext().getString(showMoreTagName),
                                null,
                                null,
                                false,
                                false,
                                true);
                        // numOfChildren was read before the insert, so the count is the number of
                        // tags without the chip itself; with five tags the label ends in a bullet
                        // and 5.
                        tagModel.tagsCount = numOfChildren;
                        insertTag(tagModel, i);
                        insertedMoreButton = true;

                        if (expanded) {
                            // Expanded: the overflowing child starts a new row, and the new row's
                            // width also takes the inserted chip's measured width.
                            rowWidth = childWidth + getChildAt(i).getMeasuredWidth();
                            height += rowHeight + verticalSpacing;
                            wrappedRows++;
                            rowHeight = childHeight;
                            continue;
                        }

                        // Collapsed: only a single row is shown
                        height = childHeight;
                        // Counting the wrap makes the final steps skip adding a last row and take
                        // the width from rowWidth; the break stops any later child from being
                        // counted.
                        wrappedRows++;
                        break;
                    }

                    // A "more" tag from an earlier pass is already a child, so a collapsed group
                    // still shows only a single row.
                    if (showMoreTag && !expanded) {
                        height = childHeight;
                        wrappedRows++;
                        break;
                    }

                    // Ordinary wrap: close the previous row by adding its height plus vertical
                    // spacing, then start the new row with the overflowing child and the spacing
                    // after it. With rows of height 40 and spacing 8, two wraps give height 96
                    // before the last row is added.
                    height += rowHeight + verticalSpacing;
                    wrappedRows++;
                    rowWidth = childWidth + horizontalSpacing;
                    rowHeight = childHeight;
                } else {
                    // The child fits, so the spacing after it is added now and the row height
                    // grows to its tallest child.
                    rowWidth += horizontalSpacing;
                    rowHeight = Math.max(rowHeight, childHeight);
                }
            }
        }

        // In collapsed mode the last row is not added once a row has wrapped, because the height was
        // already fixed at the break.
        if (!showMoreTag || expanded || wrappedRows == 0) {
            // Closes the last row, adding the vertical spacing after it as well, so a single row
            // of 40 with spacing 8 measures 48 plus the vertical padding.
            height += rowHeight + verticalSpacing;
        }

        height += getPaddingTop() + getPaddingBottom();

        int width;
        // A wrapped, non-collapsed group fills the spec width; otherwise the width is the final
        // running rowWidth plus horizontal padding.
        if (wrappedRows != 0 && (!showMoreTag || expanded)) {
            width = specWidthSize;
        } else {
            width = rowWidth + getPaddingLeft() + getPaddingRight();
        }

        // An EXACTLY spec replaces the computed size in that dimension.
        width = widthMode == MeasureSpec.EXACTLY ? specWidthSize : width;
        height = heightMode == MeasureSpec.EXACTLY ? specHeightSize : height;

        setMeasuredDimension(width, height);
    }

    /**
     * Places visible children left to right and starts a new row when a child's right edge would
     * pass the content edge, using the same spacing as onMeasure. There is no collapsed case here:
     * every visible child is positioned, even when onMeasure stopped after one row.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int paddingLeft = getPaddingLeft();
        // Right content edge in the group's own coordinates, since l and r are relative to the
        // parent.
        final int childRight = r - l - getPaddingRight();
        int childTop = getPaddingTop();

        int childLeft = paddingLeft;
        int rowHeight = 0;

        final int numOfChildren = getChildCount();

        for (int i = 0; i < numOfChildren; i++) {
            View child = getChildAt(i);

            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();


            if (child.getVisibility() != GONE) {
                // Wrap test against the content edge; childLeft already includes the spacing after
                // the previous child.
                if (childLeft + childWidth > childRight) {
                    childTop += rowHeight + verticalSpacing;
                    childLeft = paddingLeft;
                    rowHeight = childHeight;
                } else {
                    rowHeight = Math.max(rowHeight, childHeight);
                }

                // Only CFTagView children are positioned; any other child is not laid out but
                // still advances childLeft.
                if (child instanceof CFExtendedTagViewGroup.CFTagView) {
                    // The "more" tag is aligned to the right edge
                    if (((CFTagView) child).tag.getShowMoreTag()) {
                        // The "more" chip sits flush with the right content edge of its row, while
                        // childLeft still advances past its width as though it sat at childLeft.
                        child.layout(
                                childRight - childWidth,
                                childTop,
                                childRight,
                                childTop + childHeight);
                    } else {
                        child.layout(
                                childLeft,
                                childTop,
                                childLeft + childWidth,
                                childTop + childHeight);
                    }
                }

                childLeft += childWidth + horizontalSpacing;
            }
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // The parent's state is wrapped so the base View state is restored along with the tags.
        Parcelable superState = super.onSaveInstanceState();
        CFExtendedTagViewGroup.SavedState ss = new CFExtendedTagViewGroup.SavedState(superState);

        // The tags come from every child except a "more" tag inserted during measure, which is
        // inserted again when the restored tags are measured.
        ss.tags = new ArrayList<>();
        // getTags casts every child to CFTagView, so the group must hold only tag views when state
        // is saved.
        for (TagModel tag : getTags()) {
            if (!tag.getShowMoreTag()) {
                ss.tags.add(tag);
            }
        }

        return ss;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // State not written by this class goes straight to the superclass.
        if (!(state instanceof CFExtendedTagViewGroup.SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        CFExtendedTagViewGroup.SavedState ss = (CFExtendedTagViewGroup.SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());

        // setTags removes all children and appends one new CFTagView per saved model, in saved
        // order.
        setTags(ss.tags);

    }

    /**
     * Converts density-independent pixels to pixels with the current display metrics; sp2px does
     * the same for scaled pixels, which also follow the user's font scale.
     */
    public float dp2px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public float sp2px(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    /**
     * Stroke width in pixels, used for the chip border and in the circular corner-radius sum.
     */
    public void setStrokeSize(int strokeSize) {
        this.strokeSize = strokeSize;
    }

    public int getStrokeSize() {
        return this.strokeSize;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        this.requestLayout();
    }

    public int getStrokeColor() {
        return this.strokeColor;
    }

    public void setSelectedStrokeColor(int selectedStrokeColor) {
        this.selectedStrokeColor = selectedStrokeColor;
        this.requestLayout();
    }

    public int getSelectedStrokeColor() {
        return this.selectedStrokeColor;
    }

    /**
     * Overrides View.setBackgroundColor: the color is stored for unselected chip backgrounds, and
     * this call does not paint the group's own background.
     */
    @Override
    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        this.requestLayout();
    }

    public int getBackgroundColor() {
        return this.backgroundColor;
    }

    public void setSelectedBackgroundColor(int selectedBackgroundColor) {
        this.selectedBackgroundColor = selectedBackgroundColor;
        this.requestLayout();
    }

    public int getSelectedBackgroundColor() {
        return this.selectedBackgroundColor;
    }


    public void setTextColor(int textColor) {
        this.textColor = textColor;
        this.requestLayout();
    }

    public int getTextColor() {
        return this.textColor;
    }

    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
        this.requestLayout();
    }

    public int getSelectedTextColor() {
        return this.selectedTextColor;
    }

    public void setIconWidth(int iconWidth) {
        this.iconWidth = iconWidth;
        this.requestLayout();
    }

    public int getIconWidth() {
        return this.iconWidth;
    }

    public void setIconHeight(int iconHeight) {
        this.iconHeight = iconHeight;
        this.requestLayout();
    }

    public int getIconHeight() {
        return this.iconHeight;
    }

    public int getButtonWidth() {
        return buttonWidth;
    }

    public void setButtonWidth(int buttonWidth) {
        this.buttonWidth = buttonWidth;
    }

    public int getButtonHeight() {
        return buttonHeight;
    }

    public void setButtonHeight(int buttonHeight) {
        this.buttonHeight = buttonHeight;
    }

    public int getButtonMarginEnd() {
        return buttonMarginEnd;
    }

    public void setButtonMarginEnd(int buttonMarginEnd) {
        this.buttonMarginEnd = buttonMarginEnd;
    }

    public void setIconMarginTop(int iconMarginTop) {
        this.iconMarginTop = iconMarginTop;
        this.requestLayout();
    }

    public int getIconMarginTop() {
        return this.iconMarginTop;
    }

    public void setIconMarginBottom(int iconMarginBottom) {
        this.iconMarginBottom = iconMarginBottom;
        this.requestLayout();
    }

    public int getIconMarginBottom() {
        return this.iconMarginBottom;
    }

    public void setIconMarginStart(int iconMarginStart) {
        this.iconMarginStart = iconMarginStart;
        this.requestLayout();
    }

    public int getIconMarginStart() {
        return this.iconMarginStart;
    }

    public void setIconMarginEnd(int iconMarginEnd) {
        this.iconMarginEnd = iconMarginEnd;
        this.requestLayout();
    }

    public int getIconMarginEnd() {
        return this.iconMarginEnd;
    }

    public void setSpaceBetweenIconText(int spaceBetweenIconText) {
        this.spaceBetweenIconText = spaceBetweenIconText;
        this.requestLayout();
    }

    public int getSpaceBetweenIconText() {
        return this.spaceBetweenIconText;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
        this.requestLayout();
    }

    public int getTextSize() {
        return this.textSize;
    }

    public void setFontName(int fontName) {
        this.fontName = fontName;
        this.requestLayout();
    }

    public int getFontName() {
        return this.fontName;
    }

    public int getCardElevation() {
        return cardElevation;
    }

    public void setCardElevation(int cardElevation) {
        this.cardElevation = cardElevation;
    }

    /**
     * Read at click time by each chip's listeners, so setting it after the chips are built still
     * takes effect.
     */
    private CFExtendedTagViewGroup.CFTagViewListener listener;

    public void setListener(CFExtendedTagViewGroup.CFTagViewListener listener) {
        this.listener = listener;
    }

    public CFExtendedTagViewGroup.CFTagViewListener getListener() {
        return listener;
    }

    /**
     * Returns the models held by the children in child order, including a "more" chip if one was
     * inserted.
     */
    public List<TagModel> getTags() {
        int length = getChildCount();
        List<TagModel> tags = new ArrayList<>();

        for (int i = 0; i < length; i++) {
            tags.add(getTagAt(i).tag);
        }

        return tags;
    }

    /**
     * Casts without checking, so the child at position must be a CFTagView.
     */
    protected CFTagView getTagAt(int position) {
        return (CFTagView) getChildAt(position);
    }

    private boolean hasMoreTag() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof CFTagView && ((CFTagView) child).tag.getShowMoreTag()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Setting tags always clears the current children first; a null list leaves the group empty.
     */
    public void setTags(List<TagModel> tags) {
        removeAllViews();

        if (tags == null) {
            return;
        }

        for (TagModel tag : tags) {
            appendTag(tag);
        }
    }


    /**
     * Adds a new chip at the end; addView requests a new layout, and the chip builds its contents
     * once it is attached to the window.
     */
    protected void appendTag(CFExtendedTagViewGroup.TagModel tag) {
        CFExtendedTagViewGroup.CFTagView newTagView = new CFExtendedTagViewGroup.CFTagView(getContext(), tag);

        if (newTagView.getParent() != null) {
            ((ViewGroup) newTagView.getParent()).removeView(newTagView);
        }
        addView(newTagView);
    }

    /**
     * Used by onMeasure to place the "more" chip at index, shifting later children one slot to the
     * right.
     */
    protected void insertTag(CFExtendedTagViewGroup.TagModel tag, int index) {
        CFExtendedTagViewGroup.CFTagView newTagView = new CFExtendedTagViewGroup.CFTagView(getContext(), tag);

        if (newTagView.getParent() != null) {
            ((ViewGroup) newTagView.getParent()).removeView(newTagView);
        }
        addView(newTagView, index);
    }


    /**
     * Data for one chip, parceled for instance state. The Parcel constructor must read fields in
     * the order writeToParcel writes them: id, icon URL, name, section, then selected, showButton
     * and showMoreTag as 1 or 0 ints, then tagsCount.
     */
    public static class TagModel implements Parcelable {
        Boolean selected;
        Integer tagId;
        String tagName;
        String iconUrl;
        Boolean showButton;
        String sectionName;
        /**
         * These defaults apply on the Parcel path; the public constructor sets showMoreTag from
         * its argument and leaves tagsCount at 0.
         */
        Boolean showMoreTag = false;
        Integer tagsCount = 0;

        protected TagModel(Parcel in) {
            tagId = in.readInt();
            iconUrl = in.readString();
            tagName = in.readString();
            sectionName = in.readString();
            // Any int other than 1 reads back as false.
            selected = in.readInt() == 1;
            showButton = in.readInt() == 1;
            showMoreTag = in.readInt() == 1;
            tagsCount = in.readInt();
        }

        /**
         * tagsCount is not a parameter; onMeasure sets it on the "more" chip after construction.
         */
        public TagModel(
                Integer tagId,
                String tagName,
                String sectionName,
                String iconUrl,
                Boolean selected,
                Boolean showButton,
                Boolean showMoreTag
        ) {
            this.tagId = tagId;
            this.iconUrl = iconUrl;
            this.tagName = tagName;
            this.sectionName = sectionName;
            this.selected = selected;
            this.showButton = showButton;
            this.showMoreTag = showMoreTag;
        }

        public static final Creator<TagModel> CREATOR = new Creator<TagModel>() {
            @Override
            public TagModel createFromParcel(Parcel in) {
                return new TagModel(in);
            }

            @Override
            public TagModel[] newArray(int size) {
                return new TagModel[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeInt and the ternaries unbox their fields, so tagId, selected, showButton,
            // showMoreTag and tagsCount must be non-null when parceled; writeString accepts null
            // strings.
            dest.writeInt(this.tagId);
            dest.writeString(this.iconUrl);
            dest.writeString(this.tagName);
            dest.writeString(this.sectionName);
            dest.writeInt(this.selected ? 1 : 0);
            dest.writeInt(this.showButton ? 1 : 0);
            dest.writeInt(this.showMoreTag ? 1 : 0);
            dest.writeInt(this.tagsCount);
        }

        public void setSelected(Boolean selected) {
            this.selected = selected;
        }

        public Boolean getSelected() {
            return this.selected;
        }

        public void setTagId(Integer tagId) {
            this.tagId = tagId;
        }

        public Integer getTagId() {
            return this.tagId;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }

        public String getTagName() {
            return this.tagName;
        }

        public Boolean getShowButton() {
            return showButton;
        }

        public void setShowButton(Boolean showButton) {
            this.showButton = showButton;
        }

        public String getSectionName() {
            return sectionName;
        }

        public void setSectionName(String sectionName) {
            this.sectionName = sectionName;
        }

        public Boolean getShowMoreTag() {
            return showMoreTag;
        }

        public void setShowMoreTag(Boolean showMoreTag) {
            this.showMoreTag = showMoreTag;
        }

        public Integer getTagsCount() {
            return tagsCount;
        }

        public void setTagsCount(Integer tagsCount) {
            this.tagsCount = tagsCount;
        }

        /**
         * Builds a new model from the same field values; tagsCount is not passed, so the copy's
         * count starts at 0.
         */
        public CFExtendedTagViewGroup.TagModel copy() {
            return new CFExtendedTagViewGroup.TagModel(
                    tagId,
                    tagName,
                    sectionName,
                    iconUrl,
                    selected,
                    showButton,
                    showMoreTag
            );
        }

        /**
         * Compares only fields that are non-null on both sides, so a null on either side counts as
         * a match: a model named A and one with no name are equal if the rest agree. showMoreTag
         * and tagsCount are not compared. Because of its parameter type it overloads
         * Object.equals, so collection lookups do not call it.
         */
        public boolean equals(CFExtendedTagViewGroup.TagModel other) {
            if (iconUrl != null && other.iconUrl != null) {
                if (!iconUrl.equals(other.iconUrl)) {
                    return false;
                }
            }

            if (tagName != null && other.tagName != null) {
                if (!tagName.equals(other.tagName)) {
                    return false;
                }
            }

            if (selected != null && other.selected != null) {
                if (!selected.equals(other.selected)) {
                    return false;
                }
            }

            if (tagId != null && other.tagId != null) {
                if (!tagId.equals(other.tagId)) {
                    return false;
                }
            }

            if (showButton != null && other.showButton != null) {
                if (!showButton.equals(other.showButton)) {
                    return false;
                }
            }

            if (sectionName != null && other.sectionName != null) {
                if (!sectionName.equals(other.sectionName)) {
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * Carries the tag list beside the parent View's state; tagCount is written ahead of the list
     * and read back in the same order.
     */
    static class SavedState extends BaseSavedState {
        int tagCount;
        List<CFExtendedTagViewGroup.TagModel> tags;

        public SavedState(Parcel in) {
            super(in);
            tagCount = in.readInt();
            tags = new ArrayList<>();
            // readList uses the TagModel class loader to find TagModel.CREATOR for each element.
            in.readList(this.tags, CFExtendedTagViewGroup.TagModel.class.getClassLoader());
        }

        public SavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            // tags must be set before writing; onSaveInstanceState always assigns it.
            this.tagCount = tags.size();
            dest.writeInt(this.tagCount);
            dest.writeList(tags);
        }

        public static final Creator<CFExtendedTagViewGroup.SavedState> CREATOR = new Creator<CFExtendedTagViewGroup.SavedState>() {
            @Override
            public CFExtendedTagViewGroup.SavedState createFromParcel(Parcel in) {
                return new CFExtendedTagViewGroup.SavedState(in);
            }

            @Override
            public CFExtendedTagViewGroup.SavedState[] newArray(int size) {
                return new CFExtendedTagViewGroup.SavedState[size];
            }
        };
    }

    /**
     * Callbacks from a chip: one for its close button and one for a tap on the chip; both pass the
     * chip's own model.
     */
    public interface CFTagViewListener {
        void onTagViewCloseButtonClicked(TagModel tag);

        void onTagViewClicked(TagModel tag);
    }

    /**
     * A chip drawn as a CardView holding one horizontal LinearLayout. As an inner class it reads
     * the enclosing group's styling fields and listener directly. Its contents are built on each
     * attach to the window, reusing the child views created by the first build.
     */
    class CFTagView extends CardView {
        private Context context;
        private LinearLayout layout;
        private TagModel tag;
        private ImageView iconImageView;
        private TextView nameTextView;
        private ImageView buttonImageView;
        private ImageView expandIconImageView;

        public CFTagView(Context context) {
            this(context, (AttributeSet) null);
        }

        public CFTagView(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public CFTagView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            this.context = context;
        }

        /**
         * The constructor the group uses; tag must be set before attach, because initView reads it
         * without a null check.
         */
        public CFTagView(Context context, TagModel tag) {
            this(context, null, 0);
            this.tag = tag;
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            // Rebuilding on every attach lets a detached and re-attached chip pick up the current
            // styling fields.
            buildView();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // After measuring, the chip resets its own layout params to wrap content in both
            // dimensions.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            ViewGroup.LayoutParams params = this.getLayoutParams();
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            this.setLayoutParams(params);
        }

        private void buildView() {
            // initBackgroundColor uses the layout and nameTextView that initView creates, so this
            // order is required.
            initView();
            initBackgroundColor();
        }

        private void initView() {
            // Returns early if called before attach; onAttachedToWindow calls it only after the
            // view is attached.
            if (!ViewCompat.isAttachedToWindow(this)) {
                return;
            }
            if (this.layout == null) {
                this.layout = new LinearLayout(context);
            }

            if (this.nameTextView == null) {
                this.nameTextView = new TextView(context);
            }

            if (this.iconImageView == null) {
                this.iconImageView = new ImageView(context);
            }

            if (this.buttonImageView == null) {
                this.buttonImageView = new ImageView(context);
            }

            // The expand icon is created on the first build of a "more" tag.
            if (this.tag.showMoreTag && this.expandIconImageView == null){
                this.expandIconImageView = new ImageView(context);
            }

            // The layout is removed from any parent and added again, so repeated builds do not add
            // a view that already has a parent.
            if (this.layout.getParent() != null) {
                ((ViewGroup) this.layout.getParent()).removeView(this.layout);
            }

            addView(this.layout);
            this.layout.setLayoutDirection(LinearLayout.LAYOUT_DIRECTION_LTR);
            this.layout.getLayoutParams().width = LayoutParams.WRAP_CONTENT;
            this.layout.getLayoutParams().height = LayoutParams.WRAP_CONTENT;

            // Values 1 to 5 pick a weight; any other fontName keeps the regular font.
            Integer fontResId = R.font.notosans_regular;

            switch (fontName) {
                case 1:
                    fontResId = R.font.notosans_regular;
                    break;
                case 2:
                    fontResId = R.font.notosans_medium;
                    break;
                case 3:
                    fontResId = R.font.notosans_bold;
                    break;
                case 4:
                    fontResId = R.font.notosans_semibold;
                    break;
                case 5:
                    fontResId = R.font.notosans_light;
                    break;
                default:
                    break;
            }

            Typeface typeface = ResourcesCompat.getFont(context, fontResId);
            nameTextView.setTypeface(typeface);

            nameTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

            // The close button comes first in the row; its end margin is kept only when the tag
            // has an icon URL, since the icon then follows it.
            if (tag.showButton) {
                if (this.buttonImageView.getParent() != null) {
                    ((ViewGroup) this.buttonImageView.getParent()).removeView(this.buttonImageView);
                }

                this.layout.addView(buttonImageView);
                this.buttonImageView.setImageResource(R.drawable.ic_close_thick);
                this.buttonImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

                // The params are LinearLayout params because the button was just added to the
                // LinearLayout.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.buttonImageView.getLayoutParams();
                params.gravity = Gravity.CENTER_VERTICAL;
                params.setMargins(iconMarginStart, 0, (tag.iconUrl != null) ? buttonMarginEnd : 0, 0);
                params.width = buttonWidth;
                params.height = buttonHeight;
                this.buttonImageView.setPadding(
                        getResources().getDimensionPixelSize(R.dimen.size_15),
                        getResources().getDimensionPixelSize(R.dimen.size_9),
                        getResources().getDimensionPixelOffset(R.dimen.size_10),
                        getResources().getDimensionPixelSize(R.dimen.size_9)
                );
                this.buttonImageView.setLayoutParams(params);
                this.buttonImageView.setVisibility(VISIBLE);
            } else {
                this.buttonImageView.setVisibility(GONE);
            }

            // An icon is shown only for a non-empty URL; Picasso loads a resized copy of the URL's
            // image into exactly iconWidth by iconHeight, center-cropped.
            if ((tag.iconUrl != null) && (!tag.iconUrl.isEmpty())) {

                if (this.iconImageView.getParent() != null) {
                    ((ViewGroup) this.iconImageView.getParent()).removeView(this.iconImageView);
                }

                this.layout.addView(iconImageView);

                Picasso.get()
                        .load(DCUtils.getResizedImageUrl(tag.iconUrl, CFExtendedTagViewGroup.this.iconWidth, CFExtendedTagViewGroup.this.iconHeight, 100))
                        .resize(CFExtendedTagViewGroup.this.iconWidth, CFExtendedTagViewGroup.this.iconHeight)
                        .centerCrop()
                        .into(this.iconImageView);

                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.iconImageView.getLayoutParams();
                params.gravity = Gravity.CENTER_VERTICAL;
                // When a close button is present it already carries the start margin, so the icon
                // gets none.
                params.setMargins(tag.showButton ? 0 : iconMarginStart, 0, spaceBetweenIconText, 0);
                params.width = iconWidth;
                params.height = iconHeight;
                this.iconImageView.setLayoutParams(params);
                this.iconImageView.setVisibility(VISIBLE);
            } else {
                this.iconImageView.setVisibility(GONE);
            }

            if (tag.tagName != null) {
                if (this.nameTextView.getParent() != null) {
                    ((ViewGroup) this.nameTextView.getParent()).removeView(this.nameTextView);
                }

                this.layout.addView(this.nameTextView);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.nameTextView.getLayoutParams();

                // The "more" chip shows its name, a bullet and the tag count, so with a count of 5
                // the text ends in a bullet and 5.
                if (tag.showMoreTag){
                    this.nameTextView.setText(String.format("%s \u2022 %d", tag.tagName, tag.tagsCount));
                } else {
                    this.nameTextView.setText(tag.tagName);
                }

                // Without an icon, the label takes iconMarginStart as its own start margin.
                if ((tag.iconUrl != null) && (!tag.iconUrl.isEmpty())) {
                    params.setMargins(0, iconMarginTop, iconMarginEnd, iconMarginBottom);
                } else {
                    params.setMargins(iconMarginStart, iconMarginTop, iconMarginEnd, iconMarginBottom);
                }

                params.gravity = Gravity.CENTER_VERTICAL;

                nameTextView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

                this.nameTextView.setLayoutParams(params);

                // The label's natural width is measured with a throwaway TextView in the same font
                // and size, and only a narrower label is widened. With minWidth 120, a 90-pixel
                // label becomes 120 wide and a 150-pixel one keeps wrap content.
                if (minWidth != -1) {
                    int textWidth = getTextWidth(context,
                            tag.tagName,
                            textSize,
                            context.getResources().getDisplayMetrics().widthPixels,
                            typeface);
                    if (textWidth < minWidth) {
                        this.nameTextView.getLayoutParams().width = minWidth;
                    }
                }

                // The same check for height; the screen width bounds the measure, so a long name
                // can wrap to several lines before its height is compared.
                if (minHeight != -1) {
                    int textHeight = getTextHeight(context,
                            tag.tagName,
                            textSize,
                            context.getResources().getDisplayMetrics().widthPixels,
                            typeface);
                    if (textHeight < minHeight) {
                        this.nameTextView.getLayoutParams().height = minHeight;
                    }
                }
            }

            // The dropdown arrow follows the label; a selected "more" chip turns it by 180 degrees
            // and an unselected one resets it to 0, since a rebuild reuses the same view.
            if (tag.showMoreTag) {
                if (this.expandIconImageView.getParent() != null) {
                    ((ViewGroup) this.expandIconImageView.getParent()).removeView(this.expandIconImageView);
                }

                this.layout.addView(expandIconImageView);
                this.expandIconImageView.setImageResource(R.drawable.ic_dropdown);
                if (tag.selected) {
                    this.expandIconImageView.setRotation(180);
                }else {
                    this.expandIconImageView.setRotation(0);
                }

                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.expandIconImageView.getLayoutParams();
                params.gravity = Gravity.CENTER_VERTICAL;
                params.setMargins(context.getResources().getDimensionPixelSize(R.dimen.size_5),
                        0,
                        context.getResources().getDimensionPixelSize(R.dimen.size_14),
                        0);
                params.width = getResources().getDimensionPixelSize(R.dimen.size_12);
                params.height = getResources().getDimensionPixelSize(R.dimen.size_12);
                this.expandIconImageView.setLayoutParams(params);
            }

            if (tag.selected) {
                nameTextView.setTextColor(selectedTextColor);
            } else {
                nameTextView.setTextColor(textColor);
            }

            // Each build sets these listeners again, replacing the previous ones; a tap on the
            // button goes to the button's listener rather than the chip's.
            this.buttonImageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onTagViewCloseButtonClicked(tag);
                    }
                }
            });

            this.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onTagViewClicked(tag);
                    }
                }
            });
        }

        /**
         * Paints the inner layout, not the card, with a rectangle in the selected or unselected
         * colors and stroke, then gives the card the same corner radius.
         */
        private void initBackgroundColor() {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            // A spec of 0 is UNSPECIFIED with size 0, so the label reports its natural height for
            // the radius sum.
            nameTextView.measure(0, 0);

            if (cornerRadiusCircle) {
                // Half the chip's height gives fully rounded ends: a 30-pixel label, margins of 6
                // and 6, and stroke 2 give (30 + 12 + 4) / 2 = 23. The result goes into the
                // group's cornerRadius field, which every chip shares, so the last chip built
                // leaves its value there.
                cornerRadius = ((nameTextView.getMeasuredHeight() + iconMarginTop + iconMarginBottom) + (strokeSize * 2)) / 2;
            }

            drawable.setCornerRadius(cornerRadius);

            drawable.setColor(tag.selected ? selectedBackgroundColor : backgroundColor);
            drawable.setStroke(strokeSize, tag.selected ? selectedStrokeColor : strokeColor);

            layout.setBackground(drawable);

            // With elevation, the card is padded by the elevation on every side, insetting the
            // painted layout by that amount.
            if (cardElevation > 0) {
                this.setRadius(cornerRadius);
                this.setCardElevation(cardElevation);
                this.setPadding(cardElevation, cardElevation, cardElevation, cardElevation);
            } else {
                this.setRadius(cornerRadius);
                this.setCardElevation(cardElevation);
            }
        }

        /**
         * Measures the text no wider than deviceWidth and with no height limit, and returns the
         * width it needs.
         */
        private int getTextWidth(Context context, CharSequence text, int textSize, int deviceWidth, Typeface typeface) {
            TextView textView = new TextView(context);
            textView.setTypeface(typeface);
            textView.setText(text, TextView.BufferType.SPANNABLE);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            int widthMeasureSpec = MeasureSpec.makeMeasureSpec(deviceWidth, MeasureSpec.AT_MOST);
            int heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

            textView.measure(widthMeasureSpec, heightMeasureSpec);
            return textView.getMeasuredWidth();
        }

        /**
         * Measured the same way as getTextWidth but returns the height, which grows when the text
         * wraps within deviceWidth.
         */
        private int getTextHeight(Context context, CharSequence text, int textSize, int deviceWidth, Typeface typeface) {
            TextView textView = new TextView(context);
            textView.setTypeface(typeface);
            textView.setText(text, TextView.BufferType.SPANNABLE);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            int widthMeasureSpec = MeasureSpec.makeMeasureSpec(deviceWidth, MeasureSpec.AT_MOST);
            int heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

            textView.measure(widthMeasureSpec, heightMeasureSpec);
            return textView.getMeasuredHeight();
        }
    }
}
