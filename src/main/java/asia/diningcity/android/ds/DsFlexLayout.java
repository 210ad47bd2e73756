/*
 * Arranges visible children left to right in wrapping lines and hides lines beyond maxLines.
 * onMeasure and onLayout each apply the same wrap rule: a child moves to a new line when it, plus
 * one rowSpacing gap, would pass the content width and the line already holds something.
 * rowSpacing is the horizontal gap within a line and colSpacing the vertical gap between lines.
 * Each layout pass stores the line count in currentLines and reports it to onLinesChangedListener.
 */
package asia.diningcity.android.ds;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import asia.diningcity.android.R;
import asia.diningcity.android.utilities.ViewExtensionsKt;

import app.ui3.IntCallback;

import lombok.Getter;
import lombok.Setter;

public class DsFlexLayout extends ViewGroup {

    public int rowSpacing = 0;
    public int colSpacing = 0;
    /**
     * Lines at or past this index are laid out with zero size, and measurement stops adding height
     * at this point.
     */
    public int maxLines = Integer.MAX_VALUE;

    @Getter
    public int currentLines = 0;

    @Setter
    public IntCallback onLinesChangedListener;

    public DsFlexLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        rowSpacing = ViewExtensionsKt.getViewDimensionPixelSize(this, R.dimen.spacing8);
        colSpacing = ViewExtensionsKt.getViewDimensionPixelSize(this, R.dimen.spacing8);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        final int count = getChildCount();
        if (count == 0) {
            return;
        }

        int left = getPaddingLeft();
        int right = getPaddingRight();
        int top = getPaddingTop();
        int bottom = getPaddingBottom();

        // The wrap width here comes from the actual bounds, not from the measure spec.
        int maxWidth = r - l - left - right;

        int currentX = 0;
        int currentY = 0;
        int currentLineHeight = 0;
        int lineIndex = 0;

        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                final int childWidth = child.getMeasuredWidth();
                final int childHeight = child.getMeasuredHeight();

                // Check if we need to wrap to a new line
                if (currentX + childWidth + (currentX == 0 ? 0 : rowSpacing) > maxWidth && currentX > 0) {
                    currentX = 0;
                    currentY += currentLineHeight + colSpacing;
                    currentLineHeight = 0;
                    lineIndex++;
                }

                // The first child of a line is clipped to the content width, so an oversized child
                // never makes its line wider.
                if (currentX == 0) {
                    if (lineIndex < maxLines) {
                        child.layout(left, top + currentY, left + Math.min(childWidth, maxWidth), top + currentY + childHeight);
                    } else {
                        // Children on lines past maxLines get an empty rectangle at the origin, so
                        // they take no visible space.
                        child.layout(0, 0, 0, 0);
                    }
                    currentX = Math.min(childWidth, maxWidth);
                } else {
                    if (lineIndex < maxLines) {
                        child.layout(left + currentX + rowSpacing, top + currentY, left + currentX + rowSpacing + childWidth, top + currentY + childHeight);
                    } else {
                        child.layout(0, 0, 0, 0);
                    }
                    currentX += childWidth + rowSpacing;
                }
                currentLineHeight = Math.max(currentLineHeight, childHeight);
            }
        }
        // The last line counts only if something was placed on it.
        int tmpLines = currentX > 0 ? lineIndex + 1 : lineIndex;
        setCurrentLines(tmpLines);
    }

    /**
     * The listener is called on every layout pass, even when the count has not changed.
     */
    private void setCurrentLines(int currentLines) {
        this.currentLines = currentLines;
        IntCallback listener = onLinesChangedListener;
        if (listener != null) {
            listener.accept(currentLines);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int count = getChildCount();

        if (count == 0) {
            setMeasuredDimension(0, 0);
            return;
        }

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int left = getPaddingLeft();
        int right = getPaddingRight();
        int top = getPaddingTop();
        int bottom = getPaddingBottom();

        // With an UNSPECIFIED width there is no limit, so every child stays on one line.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : widthSize - left - right;

        int totalHeight = 0;
        int currentLineWidth = 0;
        int currentLineHeight = 0;
        int maxWidth = 0;
        int lineCount = 0;
        int contentWidth = 0;
        int contentHeight = 0;

        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                // Children are measured at their natural width, and the height spec is passed
                // through.
                int widthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                measureChild(child, widthSpec, heightMeasureSpec);

                int childWidth = child.getMeasuredWidth();
                int childHeight = child.getMeasuredHeight();

                // Check if we need to wrap to a new line
                if (currentLineWidth + childWidth + (currentLineWidth == 0 ? 0 : rowSpacing) > maxLineWidth && currentLineWidth > 0) {
                    totalHeight += currentLineHeight + colSpacing;
                    maxWidth = Math.max(maxWidth, currentLineWidth);
                    lineCount++;
                    // When the maxLines limit is reached, the size so far becomes the content
                    // size; that height includes the colSpacing gap after the last shown line.
                    if (lineCount == maxLines) {
                        contentHeight = totalHeight;
                        contentWidth = maxWidth;
                    }
                    currentLineWidth = 0;
                    currentLineHeight = 0;
                }

                // Add child to current line
                currentLineWidth = currentLineWidth == 0 ? Math.min(childWidth, maxLineWidth) : currentLineWidth + rowSpacing + childWidth;
                currentLineHeight = Math.max(currentLineHeight, childHeight);
            }
        }

        // Add the last line if it has any children
        if (currentLineWidth > 0) {
            totalHeight += currentLineHeight;
            maxWidth = Math.max(maxWidth, currentLineWidth);
        }

        // A zero content size means the limit was never reached, so the full height and the widest
        // line are used.
        if (contentHeight <= 0) contentHeight = totalHeight;

        maxWidth = Math.min(maxWidth, maxLineWidth);
        if (contentWidth <= 0) contentWidth = maxWidth;

        // Calculate final dimensions
        int measuredWidth;
        // EXACTLY takes the spec size, AT_MOST takes content plus padding capped at the spec size,
        // and UNSPECIFIED takes content plus padding.
        switch (widthMode) {
            case MeasureSpec.EXACTLY:
                measuredWidth = widthSize;
                break;
            case MeasureSpec.AT_MOST:
                measuredWidth = Math.min(contentWidth + left + right, widthSize);
                break;
            case MeasureSpec.UNSPECIFIED:
            default:
                measuredWidth = contentWidth + left + right;
                break;
        }

        int measuredHeight = contentHeight + top + bottom;

        // Set the measured dimensions
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    /**
     * Each setter requests a new measure and layout so that the changed spacing or limit is
     * applied.
     */
    public void setRowSpacing(int rowSpacing) {
        this.rowSpacing = rowSpacing;
        requestLayout();
    }

    public void setColSpacing(int colSpacing) {
        this.colSpacing = colSpacing;
        requestLayout();
    }

    /**
     * maxLines affects both the measured height and which children are hidden.
     */
    public void setMaxLines(int lines) {
        maxLines = lines;
        requestLayout();
    }
}
