/*
 * Arranges tag cards in rows that wrap to a new line when the width runs out, and builds each
 * card's icon, image, label and count arrow from a TagItem. setTags turns a list of TagItem into
 * one TagView child each. Each TagView reads the layout's style fields (sizes, margins, colors,
 * font, elevation) when it attaches to the window, so those values should be in place before the
 * tags attach. onMeasure and onLayout apply the same wrapping rule, so the measured height matches
 * the rows that are laid out. Saving and restoring state round-trips the TagItems through a Parcel
 * and rebuilds the children from them.
 */
package asia.diningcity.android.customs;

import android.content.Context;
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

import asia.diningcity.android.R;
import asia.diningcity.android.utilities.AppUtils;

import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Picasso;

import fonts.FontLoader;

import java.util.ArrayList;
import java.util.List;

public class TagFlowLayout extends ViewGroup {
    /**
     * Pixel size of the tag image; it is also passed to the image URL builder and to Picasso's
     * resize.
     */
    public int iconWidth, iconHeight;
    /**
     * iconMarginStart is the start margin of the leading icon, of the image when no leading icon
     * precedes it, and of the label when no image precedes it. The label also takes iconMarginTop,
     * iconMarginBottom and iconMarginEnd. buttonMarginEnd spaces the leading icon from a following
     * image.
     */
    public int iconMarginTop, iconMarginBottom, iconMarginStart, iconMarginEnd, buttonMarginEnd;
    /**
     * buttonWidth and buttonHeight size the leading icon; spaceBetweenIconText is the gap after
     * the tag image.
     */
    public int spaceBetweenIconText, buttonWidth, buttonHeight;
    /**
     * Label text size in scaled pixels (sp), applied to the label and to its measuring copies.
     */
    public int textSize;
    public int cardElevation;
    /**
     * textColor and backgroundColor style a collapsed tag; the selected colors below replace them
     * when the item is expanded.
     */
    public int textColor, backgroundColor;
    public int selectedTextColor, selectedBackgroundColor;
    /**
     * strokeSize is the border width for both stroke colors, which are picked by the item's
     * expanded flag, as the fill is.
     */
    public int strokeColor, selectedStrokeColor, strokeSize;
    /**
     * Font choice: 1 regular, 2 medium, 3 bold, 4 semibold, 5 light; any other value falls back to
     * regular.
     */
    public int fontName;
    public TagFlowListener listener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // / Getters
    public int getFontName() {
        return fontName;
    }

    public int getButtonHeight() {
        return buttonHeight;
    }

    public int getButtonMarginEnd() {
        return buttonMarginEnd;
    }

    public int getButtonWidth() {
        return buttonWidth;
    }

    public int getCardElevation() {
        return cardElevation;
    }

    public int getIconHeight() {
        return iconHeight;
    }

    public int getIconMarginBottom() {
        return iconMarginBottom;
    }

    public int getIconMarginEnd() {
        return iconMarginEnd;
    }

    public int getIconMarginStart() {
        return iconMarginStart;
    }

    public int getIconMarginTop() {
        return iconMarginTop;
    }

    public int getIconWidth() {
        return iconWidth;
    }

    public int getSpaceBetweenIconText() {
        return spaceBetweenIconText;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getTextSize() {
        return textSize;
    }


    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getSelectedBackgroundColor() {
        return selectedBackgroundColor;
    }

    public int getSelectedStrokeColor() {
        return selectedStrokeColor;
    }

    public int getSelectedTextColor() {
        return selectedTextColor;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getStrokeSize() {
        return strokeSize;
    }

    /**
     * Collects the TagItem of each child in child order. Every child must be a TagView, or the
     * cast throws. onSaveInstanceState uses this list.
     */
    public List<TagItem> getTags() {
        int count = this.getChildCount();
        List<TagItem> tags = new ArrayList<>();

        for (int i = 0; i < count; i++) {
            TagItem item = ((TagView) this.getChildAt(i)).item;
            tags.add(item);
        }

        return tags;
    }

    public TagFlowListener getListener() {
        return listener;
    }

    // / Setters
    public void setButtonHeight(int buttonHeight) {
        this.buttonHeight = buttonHeight;
    }

    public void setButtonMarginEnd(int buttonMarginEnd) {
        this.buttonMarginEnd = buttonMarginEnd;
    }

    public void setButtonWidth(int buttonWidth) {
        this.buttonWidth = buttonWidth;
    }

    public void setCardElevation(int cardElevation) {
        this.cardElevation = cardElevation;
    }

    public void setFontName(int fontName) {
        this.fontName = fontName;
        this.requestLayout();
    }

    public void setIconHeight(int iconHeight) {
        this.iconHeight = iconHeight;
        this.requestLayout();
    }

    public void setIconMarginBottom(int iconMarginBottom) {
        this.iconMarginBottom = iconMarginBottom;
        this.requestLayout();
    }

    public void setIconMarginEnd(int iconMarginEnd) {
        this.iconMarginEnd = iconMarginEnd;
        this.requestLayout();
    }

    public void setIconMarginStart(int iconMarginStart) {
        this.iconMarginStart = iconMarginStart;
        this.requestLayout();
    }

    public void setIconMarginTop(int iconMarginTop) {
        this.iconMarginTop = iconMarginTop;
        this.requestLayout();
    }

    public void setIconWidth(int iconWidth) {
        this.iconWidth = iconWidth;
        this.requestLayout();
    }

    public void setListener(TagFlowListener listener) {
        this.listener = listener;
    }

    public void setSpaceBetweenIconText(int spaceBetweenIconText) {
        this.spaceBetweenIconText = spaceBetweenIconText;
        this.requestLayout();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        this.requestLayout();
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
        this.requestLayout();
    }

    /**
     * Overrides View.setBackgroundColor without calling super. It only stores the fill color for
     * collapsed tags and leaves this layout's own background untouched.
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

    public void setSelectedStrokeColor(int selectedStrokeColor) {
        this.selectedStrokeColor = selectedStrokeColor;
        this.requestLayout();
    }

    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
        this.requestLayout();
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        this.requestLayout();
    }

    public void setStrokeSize(int strokeSize) {
        this.strokeSize = strokeSize;
    }

    /**
     * Replaces all children: existing tags are removed first, and a null list leaves the layout
     * empty. Each TagItem becomes one TagView in list order, and each view builds its content when
     * it attaches.
     */
    public void setTags(List<TagItem> tags) {
        this.removeAllViews();
        if (tags == null) return;

        for(TagItem tag:tags) {
            TagView tagView = new TagView(this.getContext(), tag);
            if (tagView.getParent() != null) {
                ((ViewGroup)tagView.getParent()).removeView(tagView);
            }
            this.addView(tagView);
        }
    }


    /**
     * Places visible children row by row, with a cursor that starts at the left padding. A child
     * that would cross the right padding edge starts a new row, below the tallest child of the
     * current row. Example: width 300 with 10 px padding gives a right edge of 290. Tags 100 wide
     * sit at 10 and 110, and the third (210 + 100 > 290) wraps to x 10.
     */
    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        int paddingLeft = this.getPaddingLeft();
        // Right edge in this view's own coordinates: the width minus the right padding.
        int myWidth = r - l - this.getPaddingRight();
        int paddingTop = this.getPaddingTop();
        this.getPaddingBottom();
        int count = this.getChildCount();
        int maxLineHeight = 0;

        for(int index = 0; index < count; ++index) {
            View tag = this.getChildAt(index);
            int tagWidth = tag.getMeasuredWidth();
            int tagHeight = tag.getMeasuredHeight();
            // GONE children take no space; they neither advance the cursor nor trigger a wrap.
            if (tag.getVisibility() != View.GONE) {
                // An oversized first tag also takes this branch, but maxLineHeight is still 0
                // then, so no empty row is added, which matches onMeasure.
                if (paddingLeft + tagWidth > myWidth) {
                    paddingLeft = this.getPaddingLeft();
                    paddingTop += maxLineHeight;
                    maxLineHeight = 0;
                }

                maxLineHeight = Math.max(maxLineHeight, tagHeight);
                // Only TagView children are positioned. Any other visible child still uses up row
                // width and height but is not given a position here.
                if (tag instanceof TagView) {
                    TagView tagView = (TagView) tag;
                    // A counted tag is pinned to the right edge of the current row instead of the
                    // cursor position, yet the cursor still advances by its width. showCount must
                    // be non-null, since it is unboxed here.
                    if (tagView.item.showCount) {
                        tag.layout(myWidth - tagWidth, paddingTop, myWidth, paddingTop + tagHeight);
                    } else {
                        tag.layout(paddingLeft, paddingTop, paddingLeft + tagWidth, paddingTop + tagHeight);
                    }

                }

                paddingLeft += tagWidth;
            }
        }

    }

    /**
     * Measures every child, then walks the visible children with the same wrap test as onLayout to
     * count rows and sum their heights. Height is the exact size under EXACTLY, otherwise the row
     * heights plus vertical padding. Width is the exact size under EXACTLY, the full spec size
     * when the tags span several rows, or the single row's width plus horizontal padding.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightSize = 0;
        int lineNumber = 1;
        int lineWidth = 0;
        int lastLineHeight = 0;
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSizeReal = MeasureSpec.getSize(heightMeasureSpec);

        // Each child is measured against the whole content width, not the space left in its row,
        // so a tag does not shrink to fit a partly filled row.
        this.measureChildren(widthMeasureSpec, heightMeasureSpec);
        int count = this.getChildCount();
        for(int i = 0; i < count; ++i) {
            View child = this.getChildAt(i);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            if (child.getVisibility() != View.GONE) {
                // A wrap adds the finished line's height and starts the new line with this child's
                // width and height. Lines wrap inside the padding, as onLayout wraps them.
                if (lineWidth + childWidth > widthSize - this.getPaddingLeft() - this.getPaddingRight()) {
                    heightSize += lastLineHeight;
                    lastLineHeight = childHeight;
                    lineWidth = childWidth;
                    ++lineNumber;
                } else {
                    lineWidth += childWidth;
                    lastLineHeight = Math.max(lastLineHeight, childHeight);
                }
            }
        }

        int width;
        if (heightMode == MeasureSpec.EXACTLY) {
            heightSize = heightSizeReal;
        } else {
            // The loop adds a row's height only when the next row begins, so the last row's height
            // is added here together with the vertical padding.
            heightSize += lastLineHeight + this.getPaddingTop() + this.getPaddingBottom();
        }

        // Example: widthSize 300 and 10 px padding on each side leave 280. Tags 80 and 90 wide fit
        // in one row, giving a width of 80 + 90 + 20 = 190. A third tag 150 wide (170 + 150 > 280)
        // wraps, and the width becomes 300.
        if (lineNumber != 1) {
            width = widthSize;
        } else {
            width = lineWidth + this.getPaddingLeft() + this.getPaddingRight();
        }

        width = widthMode == MeasureSpec.EXACTLY ? widthSize : width;
        this.setMeasuredDimension(width, heightSize);
    }

    /**
     * A state of another type goes straight to the superclass. A TagSavedState restores the
     * superclass part first, then rebuilds the children from its saved tags.
     */
    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof TagSavedState)) {
            super.onRestoreInstanceState(state);
        } else {
            TagSavedState savedState = (TagSavedState) state;
            super.onRestoreInstanceState(savedState.getSuperState());
            setTags(savedState.tags);
        }
    }

    /**
     * Wraps the superclass state together with the current TagItems, so a restore can recreate one
     * TagView per item.
     */
    @Override
    public final Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        TagSavedState tagState = new TagSavedState(superState);
        tagState.tags = getTags();
        return tagState;
    }

    public interface TagFlowListener {
        void onPrimaryAction();

        void onSecondaryAction();
    }

    /**
     * Data for one tag. The fields are boxed, but writeToParcel unboxes id, count and the three
     * flags, and TagView unboxes the three flags, so these must be set before a tag is laid out or
     * parcelled.
     */
    public static class TagItem implements Parcelable {
        public static final Creator<TagItem> CREATOR = new Creator() {

            // Reads the fields in exactly the order writeToParcel writes them; each flag travels
            // as an int where 1 means true.
            public TagItem createFromParcel(Parcel source) {
                TagItem tag = new TagItem();
                tag.showCount = false;
                tag.count = 0;

                tag.id = source.readInt();
                tag.imageUrl = source.readString();
                tag.title = source.readString();
                tag.label = source.readString();
                tag.expanded = source.readInt() == 1;
                tag.showLeadingIcon = source.readInt() == 1;
                tag.showCount = source.readInt() == 1;
                tag.count = source.readInt();
                return tag;
            }

            public TagItem[] newArray(int size) {
                return new TagItem[size];
            }
        };

        public Integer id;
        public String imageUrl;
        public String title;
        public String label;

        /**
         * expanded selects the selected colors and turns the trailing arrow by 180 degrees;
         * showLeadingIcon adds the leading icon before the image and label.
         */
        public Boolean expanded;
        public Boolean showLeadingIcon;

        /**
         * showCount appends the count to the title, adds the trailing arrow and pins the tag to
         * its row's right edge.
         */
        public Boolean showCount;
        public Integer count;

        public int describeContents() {
            return 0;
        }

        /**
         * The order here must match createFromParcel; a null boxed field throws when it is
         * unboxed.
         */
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(imageUrl);
            dest.writeString(title);
            dest.writeString(label);
            dest.writeInt(expanded ? 1 : 0);
            dest.writeInt(showLeadingIcon ? 1 : 0);
            dest.writeInt(showCount ? 1 : 0);
            dest.writeInt(count);
        }
    }

    /**
     * Card for one TagItem, styled from the enclosing layout's fields. Its child views are created
     * on the first attach and reused on later attaches, where they are re-added and restyled.
     */
    public class TagView extends CardView {
        /** The layout this tag sits in; its listener answers the tag's actions. */
        public final TagFlowLayout outer = TagFlowLayout.this;
        public final TagItem item;
        public final Context context;
        public LinearLayout contentLayout;
        public TextView labelView;
        public ImageView leadingIconView;
        public ImageView imageView;
        public ImageView trailingIconView;


        public TagView(Context context, final TagItem item) {
            super(context, null, 0);

            this.context = context;
            this.item = item;
        }

        /**
         * Each attach rebuilds the content. Child views are detached from any current parent and
         * added again in the order leading icon, image, label, trailing arrow, so the row reads in
         * that order from left to right.
         */
        @Override
        public final void onAttachedToWindow() {
            super.onAttachedToWindow();

            if (this.isAttachedToWindow()) {
                if (contentLayout == null) contentLayout = new LinearLayout(context);
                if (labelView == null) labelView = new TextView(context);
                if (imageView == null) imageView = new ImageView(context);

                if (leadingIconView == null) leadingIconView = new ImageView(context);
                // The arrow exists only for counted tags. The arrow block below runs under the
                // same showCount test, so it finds the view already created.
                if (item.showCount && trailingIconView == null) { trailingIconView = new ImageView(context); }

                // Removing the view from its current parent first keeps addView from throwing when
                // a view that already has a parent is added again on a later attach.
                if (contentLayout.getParent() != null) {
                    ((ViewGroup)contentLayout.getParent()).removeView(contentLayout);
                }
                addView(contentLayout);

                // Forcing left-to-right keeps the icon, image, label and arrow in a fixed order in
                // right-to-left locales.
                contentLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                contentLayout.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                contentLayout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

                // Font resource chosen by fontName
                Typeface typeface;
                Integer font = R.font.notosans_regular;
                switch (fontName) {
                    case 1: font = R.font.notosans_regular; break;
                    case 2: font = R.font.notosans_medium; break;
                    case 3: font = R.font.notosans_bold; break;
                    case 4: font = R.font.notosans_semibold; break;
                    case 5: font = R.font.notosans_light; break;
                }
                typeface = FontLoader.load(font, context);
                labelView.setTypeface(typeface);
                labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

                // Leading icon
                boolean leadingIcon = item.showLeadingIcon;
                if (leadingIcon) {
                    if (leadingIconView.getParent() != null) {
                        ((ViewGroup)leadingIconView.getParent()).removeView(leadingIconView);
                    }
                    contentLayout.addView(leadingIconView);
                    leadingIconView.setImageResource(R.drawable.ic_leading_icon_view);
                    leadingIconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

                    LinearLayout.LayoutParams layoutLeading = (LinearLayout.LayoutParams)leadingIconView.getLayoutParams();
                    layoutLeading.gravity = Gravity.CENTER_VERTICAL;

                    // The leading icon gets buttonMarginEnd after it only when an image URL is
                    // set; otherwise the label's own start margin spaces the two.
                    int marginEnd = item.imageUrl != null ? buttonMarginEnd : 0;
                    layoutLeading.setMargins(iconMarginStart, 0, marginEnd, 0);
                    layoutLeading.width = buttonWidth;
                    layoutLeading.height = buttonHeight;

                    int startPadding = getResources().getDimensionPixelSize(R.dimen.dimen_width_3);
                    int topPadding = getResources().getDimensionPixelSize(R.dimen.dimen_top_padding);
                    int endPadding = getResources().getDimensionPixelOffset(R.dimen.dimen_width);
                    int bottomPadding = getResources().getDimensionPixelSize(R.dimen.dimen_top_padding);
                    leadingIconView.setPadding(startPadding, topPadding, endPadding, bottomPadding);

                    leadingIconView.setLayoutParams(layoutLeading);
                    leadingIconView.setVisibility(View.VISIBLE);
                } else {
                    // The view is hidden rather than removed, so one added on an earlier attach
                    // stays in the row but takes no space.
                    leadingIconView.setVisibility(View.GONE);
                }

                // Tag icon
                if (item.imageUrl != null && !item.imageUrl.isEmpty()) {
                    if (imageView.getParent() != null) {
                        ((ViewGroup)imageView.getParent()).removeView(imageView);
                    }
                    contentLayout.addView(imageView);

                    // The URL is rewritten for the icon size. Picasso also resizes and
                    // center-crops the result to iconWidth by iconHeight, then loads it into
                    // imageView with no callback.
                    RequestCreator requestImage = Picasso.get().load(AppUtils.buildResizedImageUrl(iconWidth, iconHeight, item.imageUrl));
                    requestImage.resize(iconWidth, iconHeight);
                    requestImage.centerCrop();
                    requestImage.into(imageView, null);

                    LinearLayout.LayoutParams layoutImage = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                    layoutImage.gravity = Gravity.CENTER_VERTICAL;

                    // With a leading icon before it, the image drops its start margin, because the
                    // icon's end margin already spaces them.
                    int startMargin = item.showLeadingIcon ? 0 : iconMarginStart;
                    layoutImage.setMargins(startMargin, 0, spaceBetweenIconText, 0);
                    layoutImage.width = iconWidth;
                    layoutImage.height = iconHeight;
                    imageView.setLayoutParams(layoutImage);
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    imageView.setVisibility(View.GONE);
                }

                // Tag text and count
                boolean withCount = item.showCount;
                boolean expanded = item.expanded;

                if (item.title != null) {
                    if (labelView.getParent() != null) {
                        ((ViewGroup)labelView.getParent()).removeView(labelView);
                    }
                    contentLayout.addView(labelView);

                    LinearLayout.LayoutParams layoutText = (LinearLayout.LayoutParams)labelView.getLayoutParams();

                    if (withCount) {
                        // Example: title Sushi with count 12 shows as "Sushi • 12".
                        labelView.setText(String.format("%s \u2022 %d", item.title, item.count));
                    } else {
                        labelView.setText(item.title);
                    }

                    // No start margin when the tag image precedes the label
                    boolean isReduceMarginStart = item.imageUrl != null && !item.imageUrl.isEmpty();
                    if (isReduceMarginStart) {
                        layoutText.setMargins(0, iconMarginTop, iconMarginEnd, iconMarginBottom);
                    } else {
                        layoutText.setMargins(iconMarginStart, iconMarginTop, iconMarginEnd, iconMarginBottom);
                    }
                    layoutText.gravity = Gravity.CENTER_VERTICAL;
                    labelView.setTextAlignment(TEXT_ALIGNMENT_CENTER);
                    labelView.setLayoutParams(layoutText);

                    int widthMax = context.getResources().getDisplayMetrics().widthPixels;
                    TextView tempTv = new TextView(context);
                    tempTv.setTypeface(typeface);
                    tempTv.setText(item.title, TextView.BufferType.SPANNABLE);
                    tempTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

                    int widthSpec = View.MeasureSpec.makeMeasureSpec(widthMax, View.MeasureSpec.AT_MOST);
                    int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    tempTv.measure(widthSpec, heightSpec);
                    if (tempTv.getMeasuredWidth() < 0) {
                        labelView.getLayoutParams().width = 0;
                    }

                    int heightMax = context.getResources().getDisplayMetrics().widthPixels;
                    TextView tempTv2 = new TextView(context);
                    tempTv2.setTypeface(typeface);
                    tempTv2.setText(item.title, TextView.BufferType.SPANNABLE);
                    tempTv2.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

                    int widthSpec2 = View.MeasureSpec.makeMeasureSpec(heightMax, View.MeasureSpec.AT_MOST);
                    int heightSpec2 = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    tempTv2.measure(widthSpec2, heightSpec2);
                    if (tempTv2.getMeasuredHeight() < 0) {
                        labelView.getLayoutParams().height = 0;
                    }
                }

                // Trailing icon
                if (withCount) {
                    if (trailingIconView.getParent() != null) {
                        ((ViewGroup)trailingIconView.getParent()).removeView(trailingIconView);
                    }
                    contentLayout.addView(trailingIconView);


                    trailingIconView.setImageResource(R.drawable.ic_arrow_image_view);
                    // Resetting the rotation to 0 undoes an earlier 180-degree turn when a reused
                    // view's item is no longer expanded.
                    if (expanded) {
                        trailingIconView.setRotation(180);
                    } else {
                        trailingIconView.setRotation(0);
                    }

                    // calculate the position
                    LinearLayout.LayoutParams layoutDisclosure = (LinearLayout.LayoutParams)trailingIconView.getLayoutParams();
                    layoutDisclosure.gravity = Gravity.CENTER_VERTICAL;

                    int startMargin =context.getResources().getDimensionPixelSize(R.dimen.dimen_set_margins_3);
                    int endMargin = context.getResources().getDimensionPixelSize(R.dimen.dimen_width_2);
                    layoutDisclosure.setMargins(startMargin, 0, endMargin, 0);
                    layoutDisclosure.width = getResources().getDimensionPixelSize(R.dimen.dimen_icon_width_2);
                    layoutDisclosure.height = getResources().getDimensionPixelSize(R.dimen.dimen_icon_width_2);
                    trailingIconView.setLayoutParams(layoutDisclosure);
                }

                // set the color here
                if (expanded) {
                    labelView.setTextColor(selectedTextColor);
                } else {
                    labelView.setTextColor(textColor);
                }

                // Leading icon click
                leadingIconView.setOnClickListener(new ParentOkClickListener(this));

                // Touch area
                this.setOnClickListener(new ParentCancelClickListener(this));
            }

            // This runs on every attach, outside the branch above. It rebuilds the card background
            // as a rectangle, filled and stroked with the colors for the item's current expanded
            // state, and reapplies the card elevation.
            GradientDrawable needsToDraw = new GradientDrawable();
            needsToDraw.setShape(GradientDrawable.RECTANGLE);
            // An expanded tag takes the selected colors, as its label does.
            needsToDraw.setColor(item.expanded ? selectedBackgroundColor : backgroundColor);
            needsToDraw.setStroke(strokeSize, item.expanded ? selectedStrokeColor : strokeColor);
            this.setBackground(needsToDraw);
            this.setCardElevation(cardElevation);

            // measure(0, 0) measures the label with unspecified width and height, which gives its
            // natural text size.
            labelView.measure(0, 0);
        }

        /**
         * Measures normally, then sets its layout params to wrap content both ways.
         * setLayoutParams requests another layout, so the new params take effect from the next
         * pass. The params must already exist, as they do once the tag is added to the layout.
         */
        @Override
        public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            this.setLayoutParams(layoutParams);
        }
    }

    /**
     * Superclass view state plus the list of TagItems. The parcel holds the list size followed by
     * the list. Reading skips the size and reads the list with the TagItem class loader, so the
     * write order and read order must stay in step.
     */
    public static class TagSavedState extends View.BaseSavedState {
        public static final Parcelable.Creator<TagSavedState> CREATOR = new Parcelable.Creator() {
            public TagSavedState createFromParcel(Parcel source) {
                TagSavedState result = new TagSavedState(source);
                source.readInt();
                source.readList(result.tags = new ArrayList(), TagItem.class.getClassLoader());
                return result;
            }

            public TagSavedState[] newArray(int size) {
                return new TagSavedState[size];
            }
        };
        public List tags;

        public TagSavedState(Parcel source) {
            super(source);
        }

        public TagSavedState(Parcelable source) {
            super(source);
        }

        /**
         * tags must be non-null here. onSaveInstanceState fills it from getTags, which returns a
         * list that may be empty.
         */
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(this.tags.size());
            out.writeList(this.tags);
        }
    }
}
