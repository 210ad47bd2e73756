/*
 * Lays out a list of tag models as styled card chips that wrap into rows, with an optional
 * collapsible "show more" chip standing in for the overflow. The constructor reads style values
 * from XML attributes into public fields, and each inner TagView reads those fields directly when
 * it builds its content in refresh(). setTags replaces all children with new TagViews. onMeasure
 * then counts rows, decides where the show-more chip goes, inserts or updates it, and records the
 * measured size that drives an optional height animation; onLayout places each chip left to right
 * and pins the show-more chip to the right edge. TagModel and TagListState carry the tags through
 * Parcel-based instance state.
 */
package asia.diningcity.android.customs;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

import asia.diningcity.android.R;
import asia.diningcity.android.attrs.StyleableAttrs;
import asia.diningcity.android.utilities.AppUtils;
import app.platform.util.CompatUtils;
import fonts.FontLoader;

/**
 * A ViewGroup whose children are expected to be TagView chips: getTags casts every child, and
 * onLayout positions only TagView children while still advancing past any others.
 */
public class CFTagViewGroup extends ViewGroup {
    /**
     * Stored here and handed out through getListener; nothing in this class invokes it directly.
     */
    public TagListener listener;
    /**
     * Gaps in pixels between chips in a row and between rows. Both onMeasure and onLayout add
     * them, so the two must agree for chips to land where they were counted.
     */
    public final int horizontalSpacing, verticalSpacing;
    /**
     * Size from the last onMeasure pass. The height is the start value of the next slide
     * animation, so a pass whose height equals it starts no animation.
     */
    public int tagViewGroupWidth = 0, tagViewGroupHeight = 0;
    /**
     * slideAnimationNeeded opts in to animating height changes, and slideAnimationRunning blocks a
     * second animation while set. onMeasure sets the running flag and never clears it, so
     * setSlideAnimationRunning(false) or the public field must reset it before another animation
     * can start.
     */
    public boolean slideAnimationNeeded = false , slideAnimationRunning = false;
    /**
     * Fallbacks used when the XML attribute is absent: the stroke width comes from a dimension
     * resource and the colours are fixed.
     */
    public final int defaultStrokeSize;
    public final int defaultStrokeColor;
    public final int defaultSelectedStrokeColor;
    public final int defaultBackgroundColor;
    public final int defaultSelectedBackgroundColor;
    /**
     * Current chip style, read from attributes and changeable through setters. TagView.refresh
     * reads these fields each time it runs, so a change reaches a chip only when that chip is
     * refreshed.
     */
    public int strokeSize;
    public int strokeColor;
    public int selectedStrokeColor;
    public int backgroundColor;
    public int selectedBackgroundColor;
    public int textColor;
    public int selectedTextColor;
    public int iconWidth;
    public int iconHeight;
    public int iconMarginTop;
    public int iconMarginBottom;
    public int iconMarginStart;
    public int iconMarginEnd;
    public int spaceBetweenIconText;
    public int buttonWidth;
    public int buttonHeight;
    public int buttonMarginEnd;
    /**
     * Text size in sp: refresh applies it with COMPLEX_UNIT_SP, and onMeasure passes it to the
     * show-more label measurement.
     */
    public int textSize;
    /**
     * Font selector from 1 to 5; any other value falls back to the same font as 1 in both font
     * switches below.
     */
    public int fontName;
    /**
     * Minimum title width and height in pixels, or -1 to skip the minimum-size checks in refresh.
     */
    public final int minTagWidth;
    public final int minTagHeight;
    /**
     * Chip corner radius. When pillShape is set, each refresh overwrites this shared field with
     * half that chip's height, so the field holds the value of the chip refreshed last.
     */
    public int cornerRadius;
    public final boolean pillShape;
    /**
     * Card elevation applied to every chip in refresh.
     */
    public int cardElevation;

    // Show more tag
    public boolean showMoreTag;
    /**
     * When showMoreTag is set and this is false, onMeasure limits the group height to its first
     * row. It also becomes the selected state of the show-more chip, which flips that chip's arrow
     * and colours.
     */
    public boolean expanded;
    /**
     * String resource id for the show-more chip's label, resolved with getString in onMeasure.
     */
    public int showMoreTagName;
    /**
     * Colours used instead of the regular ones when a chip's model is the show-more tag; the
     * selected variants apply while that model is selected, which mirrors expanded.
     */
    public int showMoreTagSelectedStrokeColor;
    public int showMoreTagStrokeColor;
    public int showMoreTagSelectedBackgroundColor;
    public int showMoreTagBackgroundColor;
    public int showMoreTagSelectedTextColor;
    public int showMoreTagTextColor;

    /**
     * Reads every style value from the CFTagViewGroup styleable, falling back to resource-based or
     * fixed defaults. The final fields must be assigned here because they have no setters.
     */
    public CFTagViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        final int defaultHorizontalSpacing = getResources().getDimensionPixelOffset(R.dimen.default_horizontal_spacing);
        final int defaultVerticalSpacing = getResources().getDimensionPixelOffset(R.dimen.default_vertical_spacing);
        final int defaultHorizontalPadding = getResources().getDimensionPixelOffset(R.dimen.default_horizontal_spacing);
        final int defaultVerticalPadding = getResources().getDimensionPixelOffset(R.dimen.default_vertical_spacing);
        final int defaultIconWidth = getResources().getDimensionPixelSize(R.dimen.default_icon_width_size);
        final int defaultIconHeight = getResources().getDimensionPixelSize(R.dimen.default_icon_width_size);
        final int defaultIconMarginTop = getResources().getDimensionPixelSize(R.dimen.default_vertical_padding);
        final int defaultIconMarginBottom = getResources().getDimensionPixelSize(R.dimen.default_vertical_padding);
        final int defaultIconMarginStart = getResources().getDimensionPixelSize(R.dimen.default_horizontal_padding);
        final int defaultIconMarginEnd = getResources().getDimensionPixelSize(R.dimen.default_horizontal_padding);
        this.defaultStrokeSize = getResources().getDimensionPixelSize(R.dimen.default_stroke_size);
        this.defaultStrokeColor = Color.BLACK;
        this.defaultSelectedStrokeColor = Color.RED;
        this.defaultBackgroundColor = Color.WHITE;
        this.defaultSelectedBackgroundColor = Color.RED;
        final int defaultButtonWidth = getResources().getDimensionPixelSize(R.dimen.default_button_width_size);
        final int defaultButtonHeight = getResources().getDimensionPixelSize(R.dimen.default_button_width_size);
        final int defaultSpaceBetweenIconText = getResources().getDimensionPixelSize(R.dimen.default_horizontal_spacing);
        final int defaultButtonMarginEnd = getResources().getDimensionPixelSize(R.dimen.default_button_margin_end);

        // The numeric arguments below are positions in the StyleableAttrs.CFTagViewGroup array, so
        // each must match the attribute order of that array.
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.CFTagViewGroup, 0, 0);
        try {
            horizontalSpacing = a.getDimensionPixelSize(30, defaultHorizontalSpacing);
            verticalSpacing = a.getDimensionPixelSize(40, defaultVerticalSpacing);
            int horizontalPadding = a.getDimensionPixelSize(29, defaultHorizontalPadding);
            int verticalPadding = a.getDimensionPixelSize(39, defaultVerticalPadding);
            strokeSize = a.getDimensionPixelSize(2, defaultStrokeSize);
            strokeColor = a.getInt(1, defaultStrokeColor);
            selectedStrokeColor = a.getInt(23, defaultSelectedStrokeColor);
            backgroundColor = a.getInt(0, defaultBackgroundColor);
            selectedBackgroundColor = a.getInt(22, defaultSelectedBackgroundColor);
            textColor = a.getInt(26, Color.BLACK);
            selectedTextColor = a.getInt(24, Color.BLACK);
            iconWidth = a.getDimensionPixelSize(15, defaultIconWidth);
            iconHeight = a.getDimensionPixelSize(10, defaultIconHeight);
            buttonWidth = a.getDimensionPixelSize(5, defaultButtonWidth);
            buttonHeight = a.getDimensionPixelSize(3, defaultButtonHeight);
            iconMarginTop = a.getDimensionPixelSize(14, defaultIconMarginTop);
            iconMarginBottom = a.getDimensionPixelSize(11, defaultIconMarginBottom);
            iconMarginStart = a.getDimensionPixelSize(13, defaultIconMarginStart);
            iconMarginEnd = a.getDimensionPixelSize(12, defaultIconMarginEnd);
            spaceBetweenIconText = a.getDimensionPixelSize(25, defaultSpaceBetweenIconText);
            buttonMarginEnd = a.getDimensionPixelSize(4, defaultButtonMarginEnd);
            // Both are plain integers rather than dimensions: textSize defaults to 12 sp and
            // fontName to 1.
            textSize = a.getInteger(27, 12);
            fontName = a.getInteger(9, 1);
            // -1 marks the minimum as unset; refresh compares against -1 before doing any
            // measuring.
            minTagWidth = a.getDimensionPixelSize(21, -1);
            minTagHeight = a.getDimensionPixelSize(20, -1);
            cornerRadius = a.getDimensionPixelSize(7, 0);
            // Defaults to true, so chips are pill shaped unless the attribute turns this off, in
            // which case the cornerRadius attribute is used as is.
            pillShape = a.getBoolean(8,true);
            cardElevation = a.getDimensionPixelSize(6,0);
            int cardMarginTop = a.getDimensionPixelSize(19, 0);
            int cardMarginBottom = a.getDimensionPixelSize(16, 0);
            int cardMarginStart = a.getDimensionPixelSize(18, 0);
            int cardMarginEnd = a.getDimensionPixelSize(17, 0);


            // The show-more feature is off and collapsed unless enabled in XML.
            showMoreTag = a.getBoolean(31, false);
            expanded  = a.getBoolean(28, false);
            showMoreTagName = a.getResourceId(33, R.string.show_more_tag);
            showMoreTagSelectedStrokeColor = a.getInteger(35, Color.BLACK);
            showMoreTagStrokeColor = a.getInteger(37, Color.BLACK);
            showMoreTagBackgroundColor = a.getInteger(32, Color.BLACK);
            showMoreTagSelectedBackgroundColor = a.getInteger(34, Color.BLACK);
            showMoreTagTextColor = a.getInt(38, Color.BLACK);
            showMoreTagSelectedTextColor = a.getInt(36, Color.BLACK);



        } finally {
            // Recycled in finally so the TypedArray is returned even when a read throws; nothing
            // may be read from it after this.
            a.recycle();
        }
    }


    /**
     * Get tags
     * @return a list of tags attached on the view
     */
    public List<TagModel> getTags() {
        // Every child is cast to TagView, so a child of any other type makes this throw
        // ClassCastException. The list follows child order and includes the show-more chip's model
        // when one has been inserted.
        int tagCount = getChildCount();
        ArrayList<TagModel> tags = new ArrayList<>();
        for(int c = 0; c < tagCount; c++) {
            TagView tagView = (TagView) getChildAt(c);
            tags.add(tagView.tagModel);
        }
        return tags;
    }

    /**
     * Returns the index of the first child whose model is the show-more tag, or -1 when there is
     * none; onMeasure treats -1 as "position not decided yet".
     */
    private int  getShowMoreTagPosition(){

        for(int c = 0; c < getChildCount(); c++) {
            final View child = getChildAt(c);
            if(child instanceof CFTagViewGroup.TagView && ((TagView) child).tagModel.showMoreTag) {
                return c;
            }
        }
        return -1;
    }

    /**
     * Same scan as getShowMoreTagPosition but reporting only presence: true exactly when that
     * method would return an index other than -1.
     */
    public final boolean hasShowMoreTag(){
        for(int c = 0; c < getChildCount(); c++) {
            final View child = getChildAt(c);
            if(child instanceof CFTagViewGroup.TagView && ((TagView) child).tagModel.showMoreTag) {
                return true;
            }
        }
        return false;
    }

    /**
     * Set tags
     * @param tagModels set the real tag in the layout
     */
    public void setTags(List<TagModel> tagModels) {
        // Removing all children first means a null or empty list leaves the group empty, including
        // any show-more chip, which onMeasure re-creates if the feature is still on.
        this.removeAllViews();
        if (tagModels == null) {
            return;
        }

        for(TagModel tagModel : tagModels) {
            // Each model gets a fresh TagView, whose content is built in refresh once addView
            // attaches it to a window.
            TagView tagView = new TagView(getContext(), tagModel);
            ViewParent parent = tagView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(tagView);
            }
            addView(tagView);
        }
    }

    /**
     * Attach Views absolutely.
     */
    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        // Places children in rows from the left padding, wrapping when the next child would pass
        // the right content edge. It relies on the measured sizes left by onMeasure.
        final int paddingLeft = getPaddingLeft();
        final int paddingRight = getPaddingRight();
        final int paddingTop = getPaddingTop();
        final int paddingBottom = getPaddingBottom();
        // Right content edge in local coordinates rather than a width: r - l is the group's width,
        // so with width 320 and right padding 20 the limit is 300.
        int width = r - l - paddingRight;
        int top = paddingTop;
        int left = paddingLeft;
        int wrapHeight = 0;

        final int count = getChildCount();
        for (int c = 0; c < count; c++) {
            final View child = getChildAt(c);
            int childWidth = child.getMeasuredWidth();
            final int childHeight = child.getMeasuredHeight();
            // GONE children take no space and do not advance left.
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Wrap: start a new row at the left padding, move down by the tallest child of the
            // finished row plus verticalSpacing, and let this child set the new row's height.
            if (left + childWidth > width) {
                left = paddingLeft;
                top += wrapHeight + verticalSpacing;
                wrapHeight = childHeight;
            } else {
                wrapHeight = Math.max(wrapHeight, childHeight);
            }
            if (child instanceof TagView) {
                // The show-more chip is pinned flush to the right edge, and childWidth is set to
                // the rest of the row so left moves past the edge. Example: edge 300, left 220,
                // spacing 10 and a 70-wide chip give a layout at 230..300; left becomes 220 + 80 +
                // 10 = 310, so any following child wraps.
                if(((TagView) child).tagModel.showMoreTag){
                    child.layout(width - childWidth, top , width, top + childHeight);
                    childWidth = width - left;
                } else {
                    child.layout(left, top, left + childWidth, top + childHeight);
                }
            }
            // Non-TagView children are not laid out, but they still advance left by their measured
            // width plus spacing.
            left += childWidth + horizontalSpacing;

        }

    }

    /**
     * Measures all children with the group's own specs and walks them row by row to find the
     * height and width. When the show-more feature is on, it picks the first child that overflows
     * once room for the show-more label is reserved, then inserts or updates the show-more chip
     * there and refreshes it. It also starts the height animation when enabled and stores the
     * result in tagViewGroupWidth and tagViewGroupHeight.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        int selfWidth = MeasureSpec.getSize(widthMeasureSpec);
        int selfHeight = MeasureSpec.getSize(heightMeasureSpec);
        // Children are measured first because every later step reads getMeasuredWidth and
        // getMeasuredHeight.
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        int row = 0;
        int rowWidth = 0;
        // heightToFirstElement keeps the tallest child of row 0 and becomes the collapsed height
        // when showMoreTag is on and expanded is off.
        int rowMaxHeight = 0, heightToFirstElement = 0;
        int height = 0;

        // Both are taken before the loop so that a show-more chip inserted by an earlier pass is
        // reused instead of being placed again.
        boolean hasShowMoreTag = hasShowMoreTag();
        int showMoreTagPosition = getShowMoreTagPosition();

        TagModel tagModel = null;
        int extraInfoWidth = 0;
        //This block is to measure extra information that we have to provide within TagView. e.g. tags number
        if(showMoreTag){

            // A new show-more model is built on every pass while showMoreTag is set: id
            // Integer.MAX_VALUE - 1, no section or icon, no close button, and selected mirroring
            // expanded.
            tagModel = new TagModel(Integer.MAX_VALUE - 1, getContext().getString(showMoreTagName), null, null, expanded, false, true);
            // Provisional count used only for the label measured below; it is recomputed after the
            // loop once the position is known.
            tagModel.tagsCount = getChildCount() - showMoreTagPosition;

            // This TagView is never added to the group; it only supplies a context and resources
            // for the text measurement.
            TagView tagView = new TagView(getContext(), tagModel);
            Context context = tagView.getContext();
            tagView.context = context;
            Integer selectedFont;
            switch(fontName) {
                // Roboto Bold
                case 1:
                    selectedFont = R.font.roboto_bold;
                    break;
                // Roboto Light
                case 2:
                    selectedFont = R.font.roboto_light;
                    break;
                // Roboto Medium
                case 3:
                    selectedFont = R.font.roboto_medium;
                    break;
                // Roboto Medium Italic
                case 4:
                    selectedFont = R.font.roboto_medium_italic;
                    break;
                // Roboto Regular
                case 5:
                    selectedFont = R.font.roboto_regular;
                    break;
                default:
                    selectedFont = R.font.roboto_bold;
            }

            // Same font selection as TagView.refresh, so the measured label width matches the
            // rendered one.
            Typeface typeface = FontLoader.getTypeface(selectedFont, context);

            // Label in the same "name • count" form that refresh renders for the show-more chip.
            String showMoreTagText = String.format("%s \u2022 %d", tagModel.tagName, tagModel.tagsCount);
            int showMoreTagTextWidth = AppUtils.measureTextWidth(tagView.context, showMoreTagText, textSize, tagView.getResources().getDisplayMetrics().widthPixels, typeface);

            // extraInfoWidth is the room the show-more chip needs: its label width plus a divider
            // spacing resource. It is reserved at the start of the sum below when choosing which
            // chips to hide.
            extraInfoWidth += tagView.getResources().getDimensionPixelSize(R.dimen.default_divider_spacing) + showMoreTagTextWidth;
        }

        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);

            int childWidth = child.getMeasuredWidth();
            // An existing show-more chip counts as filling the rest of the current row, whatever
            // its measured width: with selfWidth 300, rowWidth 220 and spacing 10 it takes 70.
            if(child instanceof TagView && ((CFTagViewGroup.TagView) child).tagModel.showMoreTag){
                childWidth = selfWidth - rowWidth - horizontalSpacing;
            }
            int childHeight = child.getMeasuredHeight();
            // Sizes are read before this check, but GONE children add nothing to the row or the
            // height.
            if (child.getVisibility() == GONE) {
                continue;
            }
            // The child does not fit in the current row
            if (rowWidth + childWidth > selfWidth) {
                // Find the first tag to hide behind the show more tag and the width of the hidden tags
                if(showMoreTag && !hasShowMoreTag){

                    // Runs once per pass and only while no show-more chip exists. Starting from
                    // the show-more room plus one spacing, the widths of children 0..i are summed
                    // with spacing. The first index at which the sum passes selfWidth becomes the
                    // show-more position, and every child from there up to i adds to totalForHide.
                    // The sum runs across all children from index 0, not per row.
                    int selectedForHide = extraInfoWidth + horizontalSpacing;
                    int totalForHide = 0;

                    // Example with selfWidth 300, spacing 10, extraInfoWidth 60 and three 100-wide
                    // chips: overflow happens at i = 2, and the sum goes 70, 180, 290, then 400 at
                    // j = 2. So position 2 is chosen and totalForHide is 110.
                    for(int j = 0; j < i+1; j++ ){
                        selectedForHide += getChildAt(j).getMeasuredWidth() + horizontalSpacing;
                        if(selectedForHide > selfWidth) {
                            if(showMoreTagPosition == -1){
                                showMoreTagPosition = j;
                            }
                            totalForHide += getChildAt(j).getMeasuredWidth() + horizontalSpacing;
                        }
                    }
                    // The hidden chips' width, less the last spacing, becomes the new row's
                    // starting width (110 - 10 = 100 in the example). If no child passed the
                    // limit, the row instead carries everything measured so far.
                    if(totalForHide > 0){
                        childWidth = totalForHide  - horizontalSpacing;
                    } else {
                        childWidth = rowWidth + childWidth;
                    }
                    // Set so that later overflowing children in this pass do not repeat the hide
                    // search.
                    hasShowMoreTag = true;
                }
                // A row is closed: its height plus verticalSpacing is added, and the overflowing
                // child opens the next row.
                height += rowMaxHeight + verticalSpacing;
                row++;

                rowWidth = childWidth;
                rowMaxHeight = childHeight;
            } else {
                // Fits: extend the row. While still on row 0, the row height so far is also
                // recorded as the collapsed height.
                rowWidth += childWidth;
                rowMaxHeight = Math.max(rowMaxHeight, childHeight);
                //We should take here only first row
                if(row == 0){
                    heightToFirstElement = rowMaxHeight;
                }
            }

            // Spacing follows every visible child, including the last in a row, so a row's width
            // carries one trailing spacing.
            rowWidth += horizontalSpacing;
        }
        // Collapsed means only the first row plus one spacing, so any rows below are cut off by
        // the height. Otherwise the final row, which no overflow closed, is added here.
        if(showMoreTag && !expanded){
            height = heightToFirstElement + verticalSpacing;
        } else {
            height += rowMaxHeight + verticalSpacing;
        }

        //If we have show more tag then we have to populate correctly tags number for show text
        if(showMoreTag && showMoreTagPosition > -1){
            // Number of children after the show-more position: with four children and the
            // show-more chip at index 2 it is 4 - 2 - 1 = 1.
            tagModel.tagsCount = getChildCount() - showMoreTagPosition - 1;
            // An existing chip is given the newly built model so its count and selected state
            // follow this pass. Otherwise a new chip is inserted at the position, pushing the
            // hidden chips after it.
            if(hasShowMoreTag()){
                ((TagView) getChildAt(showMoreTagPosition)).tagModel = tagModel;
            } else {
                TagView tagView = new TagView(getContext(), tagModel);
                ViewParent parent = tagView.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(tagView);
                }
                addView(tagView, showMoreTagPosition);
                // The inserted chip was not part of this measurement, so another layout pass is
                // requested to include it.
                getChildAt(showMoreTagPosition).requestLayout();
            }
            ((TagView) getChildAt(showMoreTagPosition)).refresh();
        }


        // Padding is added after the collapse decision, so it applies in both states.
        height += getPaddingTop() + getPaddingBottom();

        // A single row reports its own width plus horizontal padding, so a wrap-content group
        // shrinks to its chips; with more than one row it takes the width offered by the spec.
        if (row == 0) {
            rowWidth += getPaddingLeft() + getPaddingRight();
        } else {
            rowWidth = selfWidth;
        }

        /**
         * If it is exactly then use the max with as self width.
         */
        int realWidth = (modeWidth == MeasureSpec.EXACTLY) ? selfWidth : rowWidth;
        // EXACTLY specs use the offered size. In other modes the computed width and height are
        // used without clamping to the offered size.
        int realHeight = (modeHeight == MeasureSpec.EXACTLY) ? selfHeight : height;
        setMeasuredDimension(realWidth, realHeight);

        //Tag List View Animation
        if(!slideAnimationRunning && slideAnimationNeeded && tagViewGroupHeight != height) {
            slideAnimationRunning = true;
            ValueAnimator valueAnimator = ValueAnimator.ofInt( tagViewGroupHeight, height)
                    .setDuration(300);
            valueAnimator.addUpdateListener(new TagHeightAnimatorListener(this));
            AnimatorSet set = new AnimatorSet();
            set.play(valueAnimator);
            set.setInterpolator(new AccelerateDecelerateInterpolator());
            set.start();
        }

        // Stored after the animation check, so the comparison above always sees the previous
        // pass's height.
        tagViewGroupWidth = (modeWidth == MeasureSpec.EXACTLY) ? selfWidth : rowWidth;
        tagViewGroupHeight = height;
    }

    /**
     * Only a TagListState carries tags; any other state goes to the superclass unchanged. Saved
     * models are rebuilt through setTags, so the views are new and get their content when
     * attached.
     */
    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof TagListState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        TagListState tagListState = (TagListState) state;
        super.onRestoreInstanceState(tagListState.getSuperState());
        setTags(tagListState.tags);
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        // Wraps the superclass state and snapshots the current models, including the show-more
        // chip's model if present.
        Parcelable superState = super.onSaveInstanceState();
        TagListState tagListState = new TagListState(superState);
        tagListState.tags = getTags();
        return tagListState;
    }

    public void setListener(TagListener listener) {
        this.listener = listener;
    }

    public TagListener getListener() {
        return listener;
    }

    public int getTagViewGroupWidth() {
        return tagViewGroupWidth;
    }

    public int getTagViewGroupHeight() {
        return tagViewGroupHeight;
    }

    public void setSlideAnimationRunning(boolean slideAnimationRunning) {
        this.slideAnimationRunning = slideAnimationRunning;
    }

    public void setSlideAnimationNeeded(boolean slideAnimationNeeded) {
        this.slideAnimationNeeded = slideAnimationNeeded;
    }

    public int getStrokeSize() {
        return strokeSize;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getSelectedStrokeColor() {
        return selectedStrokeColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getSelectedBackgroundColor() {
        return selectedBackgroundColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getSelectedTextColor() {
        return selectedTextColor;
    }

    public int getIconWidth() {
        return iconWidth;
    }

    public int getIconHeight() {
        return iconHeight;
    }

    public int getIconMarginTop() {
        return iconMarginTop;
    }

    public int getIconMarginBottom() {
        return iconMarginBottom;
    }

    public int getIconMarginStart() {
        return iconMarginStart;
    }

    public int getIconMarginEnd() {
        return iconMarginEnd;
    }

    public int getSpaceBetweenIconText() {
        return spaceBetweenIconText;
    }

    public int getButtonWidth() {
        return buttonWidth;
    }

    public int getButtonHeight() {
        return buttonHeight;
    }

    public int getButtonMarginEnd() {
        return buttonMarginEnd;
    }

    public int getFontName() {
        return fontName;
    }

    public int getTextSize() {
        return textSize;
    }

    public int getCardElevation() {
        return cardElevation;
    }

    public int getShowMoreTagName() {
        return showMoreTagName;
    }

    public int getShowMoreTagSelectedStrokeColor() {
        return showMoreTagSelectedStrokeColor;
    }

    public int getShowMoreTagStrokeColor() {
        return showMoreTagStrokeColor;
    }

    public int getShowMoreTagSelectedBackgroundColor() {
        return showMoreTagSelectedBackgroundColor;
    }

    public int getShowMoreTagBackgroundColor() {
        return showMoreTagBackgroundColor;
    }

    public int getShowMoreTagSelectedTextColor() {
        return showMoreTagSelectedTextColor;
    }

    public int getShowMoreTagTextColor() {
        return showMoreTagTextColor;
    }

    /**
     * The next onMeasure overwrites this value.
     */
    public void setTagViewGroupWidth(int tagViewGroupWidth) {
        this.tagViewGroupWidth = tagViewGroupWidth;
    }

    /**
     * The stored height is the start of the next slide animation, so setting it changes where that
     * animation begins.
     */
    public void setTagViewGroupHeight(int tagViewGroupHeight) {
        this.tagViewGroupHeight = tagViewGroupHeight;
    }

    /**
     * Stored without requesting layout; chips pick it up at their next refresh.
     */
    public void setStrokeSize(int strokeSize) {
        this.strokeSize = strokeSize;
    }

    /**
     * requestLayout re-runs onMeasure, whose only refresh call is on the show-more chip. Other
     * chips show the new value when they are refreshed again, for example after setTags re-creates
     * them.
     */
    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        this.requestLayout();
    }

    public void setSelectedStrokeColor(int selectedStrokeColor) {
        this.selectedStrokeColor = selectedStrokeColor;
        this.requestLayout();
    }

    /**
     * Overrides View.setBackgroundColor: the value becomes the unselected chip fill, and the
     * group's own background is not painted.
     */
    @Override
    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        this.requestLayout();
    }

    public void setSelectedBackgroundColor(int selectedBackgroundColor) {
        this.selectedBackgroundColor = selectedBackgroundColor;
        this.requestLayout();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        this.requestLayout();
    }

    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
        this.requestLayout();
    }

    public void setIconWidth(int iconWidth) {
        this.iconWidth = iconWidth;
        this.requestLayout();
    }

    public void setIconHeight(int iconHeight) {
        this.iconHeight = iconHeight;
        this.requestLayout();
    }

    public void setIconMarginTop(int iconMarginTop) {
        this.iconMarginTop = iconMarginTop;
        this.requestLayout();
    }

    public void setIconMarginBottom(int iconMarginBottom) {
        this.iconMarginBottom = iconMarginBottom;
        this.requestLayout();
    }

    public void setIconMarginStart(int iconMarginStart) {
        this.iconMarginStart = iconMarginStart;
        this.requestLayout();
    }

    public void setIconMarginEnd(int iconMarginEnd) {
        this.iconMarginEnd = iconMarginEnd;
        this.requestLayout();
    }

    public void setSpaceBetweenIconText(int spaceBetweenIconText) {
        this.spaceBetweenIconText = spaceBetweenIconText;
        this.requestLayout();
    }

    /**
     * This setter and the button, elevation and show-more setters below only store the value
     * without requesting layout.
     */
    public void setButtonWidth(int buttonWidth) {
        this.buttonWidth = buttonWidth;
    }

    public void setButtonHeight(int buttonHeight) {
        this.buttonHeight = buttonHeight;
    }

    public void setButtonMarginEnd(int buttonMarginEnd) {
        this.buttonMarginEnd = buttonMarginEnd;
    }

    public void setCardElevation(int cardElevation) {
        this.cardElevation = cardElevation;
    }

    public void setFontName(int fontName) {
        this.fontName = fontName;
        this.requestLayout();
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
        this.requestLayout();
    }

    /**
     * Takes effect at the next onMeasure; no layout is requested here.
     */
    public void setShowMoreTag(boolean showMoreTag) {
        this.showMoreTag = showMoreTag;
    }

    /**
     * Controls both the collapsed height and the show-more chip's selected state, read at the next
     * onMeasure.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setShowMoreTagName(int showMoreTagName) {
        this.showMoreTagName = showMoreTagName;
    }

    public void setShowMoreTagSelectedStrokeColor(int showMoreTagSelectedStrokeColor) {
        this.showMoreTagSelectedStrokeColor = showMoreTagSelectedStrokeColor;
    }

    public void setShowMoreTagStrokeColor(int showMoreTagStrokeColor) {
        this.showMoreTagStrokeColor = showMoreTagStrokeColor;
    }

    public void setShowMoreTagSelectedBackgroundColor(int showMoreTagSelectedBackgroundColor) {
        this.showMoreTagSelectedBackgroundColor = showMoreTagSelectedBackgroundColor;
    }

    public void setShowMoreTagBackgroundColor(int showMoreTagBackgroundColor) {
        this.showMoreTagBackgroundColor = showMoreTagBackgroundColor;
    }

    public void setShowMoreTagSelectedTextColor(int showMoreTagSelectedTextColor) {
        this.showMoreTagSelectedTextColor = showMoreTagSelectedTextColor;
    }

    public void setShowMoreTagTextColor(int showMoreTagTextColor) {
        this.showMoreTagTextColor = showMoreTagTextColor;
    }

    /**
     * This class provide tag custom model.
     */
    public static class TagModel implements Parcelable {

        /**
         * Plain data for one chip. selected and showButton are unboxed in refresh and
         * writeToParcel, and tagId in writeToParcel, so they must be non-null there.
         */
        String iconUrl, tagName, sectionName;
        Integer tagId;
        Boolean selected, showButton;
        /**
         * Marks the show-more chip built by onMeasure. tagsCount is that chip's number of
         * following chips and stays 0 for ordinary tags.
         */
        boolean showMoreTag = false;
        Integer tagsCount = 0;

        public TagModel(Integer tagId, String tagName, String sectionName, String iconUrl , Boolean selected, Boolean showButton, Boolean showMoreTag) {
            this.tagId = tagId;
            this.iconUrl = iconUrl;
            this.tagName = tagName;
            this.sectionName = sectionName;
            this.selected = selected;
            this.showButton = showButton;
            this.showMoreTag = showMoreTag;
        }

        public Integer getTagId() {
            return tagId;
        }


        public String getTagName() {
            return tagName;
        }

        public String getSectionName() { return sectionName; }

        public Boolean getSelected() { return selected; }

        public void setSelected(Boolean selected) { this.selected = selected; }

        public void setShowButton(Boolean showButton) { this.showButton = showButton; }

        public boolean isShowMoreTag() {
            return showMoreTag;
        }

        /**
         * tagsCount is not passed to the constructor, so the copy's count is 0.
         */
        public TagModel copy() {
            return new TagModel(this.tagId, this.tagName, this.sectionName, this.iconUrl,
                    this.selected, this.showButton, this.showMoreTag);
        }

        /**
         * Compares field by field but skips any field that is null on either side, so nulls act as
         * wildcards: a model with only tagId 5 set matches every model whose tagId is 5 or null.
         * showMoreTag and tagsCount are not compared.
         */
        public boolean matches(TagModel tag) {
            if(this.iconUrl != null && tag.iconUrl != null && !this.iconUrl.equals(tag.iconUrl))
                return false;
            if(this.tagName != null && tag.tagName != null && !this.tagName.equals(tag.tagName))
                return false;
            if(this.selected != null && tag.selected != null && !this.selected.equals(tag.selected))
                return false;
            if(this.tagId != null && tag.tagId != null && !this.tagId.equals(tag.tagId))
                return false;
            if(this.showButton != null && tag.showButton != null && !this.showButton.equals(tag.showButton))
                return false;
            if(this.sectionName != null && tag.sectionName != null && !this.sectionName.equals(tag.sectionName))
                return false;
            return true;
        }

        public int describeContents() {
            return 0;
        }

        /**
         * Write order must match createFromParcel exactly; the Boolean fields are stored as ints 1
         * or 0.
         */
        public void writeToParcel(Parcel out, int flags) {
            out.writeInt(tagId);
            out.writeString(iconUrl);
            out.writeString(tagName);
            out.writeString(sectionName);
            out.writeInt(selected ? 1 : 0);
            out.writeInt(showButton ? 1 : 0);
            out.writeInt(showMoreTag ? 1 : 0);
            out.writeInt(tagsCount);
        }

        public static final Parcelable.Creator<TagModel> CREATOR
                = new Parcelable.Creator<TagModel>() {
            // Reads the fields in the same order writeToParcel wrote them into a model from the
            // no-argument constructor; any int other than 1 reads as false.
            public TagModel createFromParcel(Parcel in) {
                TagModel tagModel = new TagModel();
                tagModel.tagId = in.readInt();
                tagModel.iconUrl = in.readString();

                tagModel.tagName = in.readString();
                tagModel.sectionName = in.readString();
                tagModel.selected = in.readInt() == 1;
                tagModel.showButton = in.readInt() == 1;
                tagModel.showMoreTag = in.readInt() == 1;
                tagModel.tagsCount = in.readInt();

                return tagModel;
            }

            public TagModel[] newArray(int size) {
                return new TagModel[size];
            }

        };

        /**
         * Used by the parcel creator, which then fills every field.
         */
        public TagModel() {}
    }

    /**
     * This listener is to achieve selected event and controlling for closed button click.
     */
    public interface TagListener {
        /**
         * Two callbacks, each receiving the model of the chip involved.
         */
        void onTagClick(TagModel tagModel);
        void onTagAction(TagModel tagModel);
    }

    /**
     * The screens' form of TagListener: a tag click and a close-button click.
     */
    public interface CFTagViewListener extends TagListener {
        /**
         * Optional: the default ignores close-button events, so an implementer needs only
         * onTagViewClicked.
         */
        default void onTagViewCloseButtonClicked(TagModel tag) {}

        void onTagViewClicked(TagModel tag);

        /**
         * Routes the base callbacks to the named ones: onTagClick to onTagViewClicked and
         * onTagAction to onTagViewCloseButtonClicked.
         */
        @Override
        default void onTagClick(TagModel tagModel) { onTagViewClicked(tagModel); }

        @Override
        default void onTagAction(TagModel tagModel) { onTagViewCloseButtonClicked(tagModel); }
    }

    /**
     * This is tag child view.
     */
    public class TagView extends CardView {

        /**
         * Non-static inner class, so it reads the group's style fields directly and each chip uses
         * the values current at its refresh; tagViewGroup is the owning group.
         */
        public final CFTagViewGroup tagViewGroup = CFTagViewGroup.this;
        /**
         * Context used to create child views and look up resources; onMeasure reassigns it on its
         * measuring chip.
         */
        public Context context;
        public LinearLayout container;
        /**
         * The model shown; onMeasure can replace it on the show-more chip before calling refresh.
         */
        public TagModel tagModel;
        public static final int defaultPosition = 0;
        public TextView titleView;
        public ImageView iconView;
        public ImageView buttonView;
        public ImageView showMoreIconView;

        /**
         * Only stores the context and model; no child views exist until refresh runs while
         * attached.
         */
        public TagView(Context context, TagModel tagModel) {
            super(context, null, 0);
            // Init Variables
            this.context = context;
            this.tagModel = tagModel;
        }

        @Override
        public final void onAttachedToWindow() {
            super.onAttachedToWindow();
            refresh();
        }

        /**
         * Rebuilds the chip from tagModel and the group's style. Child views are created once and
         * reused; each one used is detached from its parent and re-added, so the container's order
         * follows the calls: close button, icon, title, show-more arrow. The background drawable
         * and card corners are reapplied on every call.
         */
        public final void refresh() {
            // Content is built only while attached. The styling after this block still runs and
            // needs titleView and container to exist from an earlier attached call.
            if(isAttachedToWindow()) {
                if(container == null) {
                    container = new LinearLayout(context);
                    container.setOrientation(LinearLayout.HORIZONTAL);
                }
                if(titleView == null) {
                    titleView = new TextView(context);
                }

                if(iconView == null) {
                    iconView = new ImageView(context);
                }

                if(buttonView == null)
                    buttonView = new ImageView(context);

                if(tagModel.showMoreTag && showMoreIconView == null) {
                    showMoreIconView = new ImageView(context);
                }


                // Remove container view from its parent then add it to this card.
                final ViewParent containerParent = container.getParent();
                if (containerParent != null) {
                    ((ViewGroup) containerParent).removeView(container);
                }
                // Removing first and then re-adding keeps exactly one container in the card across
                // repeated refreshes.
                this.addView(container);

                // getLayoutParams is non-null only after the addView above has assigned default
                // params; the container then wraps its content.
                final ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
                layoutParams.width = LayoutParams.WRAP_CONTENT;
                layoutParams.height = LayoutParams.WRAP_CONTENT;
                container.setLayoutParams(layoutParams);

                int selectedFont;
                // Font ids 1 to 5 map to fixed font resources, and any other value uses the bold
                // font, like 1.
                switch(fontName) {
                    // Roboto Bold
                    case 1:
                        selectedFont = R.font.roboto_bold;
                        break;
                    // Roboto Light
                    case 2:
                        selectedFont = R.font.roboto_light;
                        break;
                    // Roboto Medium
                    case 3:
                        selectedFont = R.font.roboto_medium;
                        break;
                    // Roboto Medium Italic
                    case 4:
                        selectedFont = R.font.roboto_medium_italic;
                        break;
                    // Roboto Regular
                    case 5:
                        selectedFont = R.font.roboto_regular;
                        break;
                    default:
                        selectedFont = R.font.roboto_bold;
                }

                Typeface typeface = FontLoader.getTypeface(selectedFont, context);
                titleView.setTypeface(typeface);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

                // Add buttonView and setting
                if(tagModel.showButton) {
                    // Close button first, tinted with the text colour. Its end margin is
                    // buttonMarginEnd whenever iconUrl is non-null, even if empty, and 0
                    // otherwise.
                    final ViewParent buttonParent = buttonView.getParent();
                    if(buttonParent != null) {
                        ((ViewGroup) buttonParent).removeView(buttonView);
                    }
                    container.addView(buttonView);
                    Drawable buttonDrawable = CompatUtils.loadDrawableById(R.drawable.ic_x_close, getContext());
                    buttonView.setImageDrawable(buttonDrawable);
                    buttonView.setColorFilter(textColor);
                    buttonView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    LinearLayout.LayoutParams lParams = (LinearLayout.LayoutParams) buttonView.getLayoutParams();
                    lParams.gravity = Gravity.CENTER_VERTICAL;
                    lParams.setMargins(iconMarginStart, 0, tagModel.iconUrl != null ? buttonMarginEnd : 0, 0);
                    lParams.width = buttonWidth;
                    lParams.height = buttonHeight;
                    // Padding comes from dimension resources rather than the group's fields, so no
                    // setter changes it.
                    buttonView.setPadding(getResources().getDimensionPixelSize(R.dimen.default_icon_width_size), getResources().getDimensionPixelSize(R.dimen.default_camera_padding_size), getResources().getDimensionPixelSize(R.dimen.default_horizontal_spacing), getResources().getDimensionPixelSize(R.dimen.default_camera_padding_size));
                    buttonView.setLayoutParams(lParams);
                    buttonView.setVisibility(VISIBLE);
                } else {
                    // Hidden rather than removed, so a button added by an earlier refresh stays in
                    // the container but takes no space; the icon below works the same way.
                    buttonView.setVisibility(GONE);
                }
                // Add iconView and setting
                if(tagModel.iconUrl != null && !tagModel.iconUrl.isEmpty()) {
                    // The icon is requested at iconWidth by iconHeight through a resized URL, and
                    // Picasso also resizes and centre-crops it. With a close button present, the
                    // icon's start margin is 0 because the button already carries iconMarginStart.
                    final ViewParent iconParent = iconView.getParent();
                    if(iconParent != null) {
                        ((ViewGroup) iconParent).removeView(iconView);
                    }
                    container.addView(iconView);
                    RequestCreator requestCreator = Picasso.get().load(AppUtils.buildResizedImageUrl(iconWidth, iconHeight, tagModel.iconUrl));
                    requestCreator.resize(iconWidth, iconHeight);
                    requestCreator.centerCrop();
                    requestCreator.into(iconView, null);
                    LinearLayout.LayoutParams lParams = (LinearLayout.LayoutParams) iconView.getLayoutParams();
                    lParams.gravity = Gravity.CENTER_VERTICAL;
                    lParams.setMargins(tagModel.showButton ? 0 : iconMarginStart, 0, spaceBetweenIconText, 0);
                    lParams.width = iconWidth;
                    lParams.height = iconHeight;
                    iconView.setLayoutParams(lParams);
                    iconView.setVisibility(VISIBLE);
                } else {
                    iconView.setVisibility(GONE);
                }

                // Add titleView and setting
                if(tagModel.selected) {
                    if(tagModel.showMoreTag)
                        titleView.setTextColor(showMoreTagSelectedTextColor);
                    else
                        titleView.setTextColor(selectedTextColor);

                } else {
                    if(tagModel.showMoreTag)
                        titleView.setTextColor(showMoreTagTextColor);
                    else
                        titleView.setTextColor(textColor);
                }
                // The title is placed and styled only for a non-null name.
                if(tagModel.tagName != null) {
                    final ViewParent titleParent=  titleView.getParent();
                    if (titleParent != null) {
                        ((ViewGroup) titleParent).removeView(titleView);
                    }
                    container.addView(titleView);
                    LinearLayout.LayoutParams lParams = (LinearLayout.LayoutParams) titleView.getLayoutParams();
                    if(tagModel.showMoreTag){
                        if(tagModel.selected){
                            // For a selected show-more chip, the name part gets its own colour
                            // span and the count after the bullet keeps the view's text colour.
                            // With name "More" and count 3, the span covers the first 4 characters
                            // of "More • 3".
                            String showMoreTagText = String.format("%s \u2022 %d", tagModel.tagName, tagModel.tagsCount);
                            SpannableString WordtoSpan = new SpannableString(showMoreTagText);
                            WordtoSpan.setSpan(new ForegroundColorSpan(showMoreTagSelectedTextColor), 0, tagModel.tagName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
                            titleView.setText(WordtoSpan);
                        } else {
                            titleView.setText(String.format("%s \u2022 %d", tagModel.tagName, tagModel.tagsCount));
                        }

                    } else {
                        titleView.setText(tagModel.tagName);
                    }


                    // With an icon, the title has no start margin because spaceBetweenIconText
                    // already separates the two. A show-more chip uses a small fixed start margin
                    // and no end margin because the arrow follows it.
                    if (tagModel.iconUrl != null && !tagModel.iconUrl.isEmpty()) {
                        lParams.setMargins(0, iconMarginTop, iconMarginEnd, iconMarginBottom);
                    } else {
                        if(tagModel.showMoreTag)
                            lParams.setMargins(this.getResources().getDimensionPixelSize(R.dimen.horizontal_padding_small), iconMarginTop, 0, iconMarginBottom);
                        else
                            lParams.setMargins(iconMarginStart, iconMarginTop, iconMarginEnd, iconMarginBottom);
                    }
                    lParams.gravity = Gravity.CENTER_VERTICAL;
                    titleView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    titleView.setLayoutParams(lParams);

                    // Measure the tag name alone to apply the minimum width
                    if(minTagWidth != -1) {
                        int screenWidth = this.context.getResources().getDisplayMetrics().widthPixels;
                        TextView measureView = new TextView(this.context);
                        measureView.setTypeface(typeface);
                        measureView.setText(tagModel.tagName, TextView.BufferType.SPANNABLE);
                        measureView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                        measureView.measure(MeasureSpec.makeMeasureSpec(screenWidth, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                        if( measureView.getMeasuredWidth() < minTagWidth ) {
                            titleView.getLayoutParams().width = minTagWidth;
                        }
                    }

                    // Measure the tag name alone to apply the minimum height
                    if(minTagHeight != -1) {
                        int screenWidth = this.context.getResources().getDisplayMetrics().widthPixels;
                        TextView measureView = new TextView(this.context);
                        measureView.setTypeface(typeface);
                        measureView.setText(tagModel.tagName, TextView.BufferType.SPANNABLE);
                        measureView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                        measureView.measure(MeasureSpec.makeMeasureSpec(screenWidth, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                        if( measureView.getMeasuredHeight() < minTagHeight ) {
                            titleView.getLayoutParams().height = minTagHeight;
                        }
                    }
                }

                //Add show more icon view if show more tag is activated
                if(tagModel.showMoreTag) {
                    // Arrow after the title, always tinted with showMoreTagTextColor and turned
                    // 180 degrees while the chip is selected; showMoreIconView exists because it
                    // was created above for show-more models.
                    final ViewParent moreIconParent = showMoreIconView.getParent();
                    if(moreIconParent != null) {
                        ((ViewGroup) moreIconParent).removeView(showMoreIconView);
                    }
                    container.addView(showMoreIconView);
                    showMoreIconView.setImageResource(R.drawable.ic_expand);
                    showMoreIconView.setColorFilter(showMoreTagTextColor);
                    showMoreIconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

                    if(tagModel.selected)
                        showMoreIconView.setRotation(180);
                    else
                        showMoreIconView.setRotation(0);

                    LinearLayout.LayoutParams lParams = (LinearLayout.LayoutParams) showMoreIconView.getLayoutParams();
                    lParams.gravity = Gravity.CENTER_VERTICAL;
                    lParams.setMargins(this.context.getResources().getDimensionPixelSize(R.dimen.default_vertical_padding), iconMarginTop, this.context.getResources().getDimensionPixelSize(R.dimen.default_button_width_size), iconMarginBottom);
                    lParams.width = this.getResources().getDimensionPixelSize(R.dimen.horizontal_padding_small);
                    lParams.height = this.getResources().getDimensionPixelSize(R.dimen.horizontal_padding_small);
                    showMoreIconView.setLayoutParams(lParams);
                }

                // Set click listener for buttonView clicking
                buttonView.setOnClickListener(new TagSelectClickListener(this));

                // Set onClick for selecting tag
                setOnClickListener(new TagRemoveClickListener(this));
            }

            // Set tag background and stroke for selecting and cancelling state.
            GradientDrawable shape = new GradientDrawable();
            // Built on every refresh so the fill and stroke follow the current selected state.
            shape.setShape(GradientDrawable.RECTANGLE);
            // measure(0, 0) is an UNSPECIFIED spec of size 0, which gives the title's natural
            // height for the pill radius below.
            titleView.measure(0,0);

            if(pillShape) {
                // The pill radius is half the chip's full height including both strokes: a
                // 40-pixel title with margins 8 and 8 and stroke 2 gives (56 + 4) / 2 = 30.
                int height = titleView.getMeasuredHeight() + iconMarginTop + iconMarginBottom;
                cornerRadius = (height + strokeSize * 2)/2;
            }

            shape.setCornerRadius(cornerRadius);

            // Show-more chips take their own fill and stroke colours, both kinds share strokeSize,
            // and selected picks the selected variants.
            if(tagModel.showMoreTag){
                shape.setColor(tagModel.selected ? showMoreTagSelectedBackgroundColor : showMoreTagBackgroundColor);
                shape.setStroke(strokeSize, tagModel.selected ? showMoreTagSelectedStrokeColor : showMoreTagStrokeColor);
            } else {
                shape.setColor(tagModel.selected ? selectedBackgroundColor : backgroundColor);
                shape.setStroke(strokeSize, tagModel.selected ? selectedStrokeColor : strokeColor);
            }
            // The shape becomes the container's background, while the card itself gets the same
            // corner radius so its outline matches, plus the elevation.
            container.setBackground(shape);
            if(cardElevation > 0){
                setRadius(cornerRadius);
                setCardElevation(cardElevation);
            } else {
                setRadius(cornerRadius);
                setCardElevation(cardElevation);
            }
        }
    }

    /**
     * Saved state that carries the tag models next to the superclass state. It is written and read
     * through the Parcel methods below, which must keep the same order.
     */
    public static class TagListState extends BaseSavedState {

        /**
         * Raw List of TagModel that onSaveInstanceState fills from getTags; it must be non-null
         * before writeToParcel reads its size.
         */
        public List tags;

        // Constructor to use when reading from a parcel
        public TagListState(Parcel source) {
            super(source);
        }

        public TagListState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            // Writes the superclass state first, then the tag count and the list; createFromParcel
            // reads them back in this order.
            super.writeToParcel(out, flags);
            // Save the number of tags
            out.writeInt(tags.size());
            // Save all the tags
            out.writeList(tags);
        }

        // Required Field
        public static final Creator<TagListState> CREATOR
                = new Creator<TagListState>() {
            public TagListState createFromParcel(Parcel in) {
                TagListState state = new TagListState(in);
                // Number of tags to be read
                in.readInt();
                // Tags
                state.tags = new ArrayList<>();
                // The count before the list is read only to advance past it, and readList needs
                // TagModel's class loader to find its CREATOR.
                in.readList(state.tags, TagModel.class.getClassLoader());
                return state;
            }

            public TagListState[] newArray(int size) {
                return new TagListState[size];
            }
        };
    }

}
