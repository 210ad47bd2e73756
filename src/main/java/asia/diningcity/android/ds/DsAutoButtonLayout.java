/*
 * Lays its visible children out in one horizontal row, each centred vertically, and decides during
 * measurement whether that row fits the available width. onMeasure measures every child at its
 * natural width and sets fitsInRow and spacing. onLayout then reads both, so it relies on a
 * measure pass having run first. When the row fits, the layout takes the full width and the row is
 * centred, or with evenSpacing the gaps stretch to fill it; otherwise the natural row width is
 * reported.
 */
package asia.diningcity.android.ds;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import asia.diningcity.android.R;
import asia.diningcity.android.utilities.ViewExtensionsKt;

public class DsAutoButtonLayout extends ViewGroup {
    /**
     * When true and the row fits, spacing is widened so the children span the whole content width.
     */
    public boolean evenSpacing = false;
    /**
     * Written by onMeasure and read by onLayout; true when the children plus default gaps fit
     * within the content width.
     */
    public boolean fitsInRow = false;
    /**
     * Gap actually used between children, recomputed on each measure from defaultSpacing or the
     * stretched value.
     */
    public int spacing = 0;
    /**
     * Taken from the spacing8 dimension; used for the fit test and as the gap whenever the gaps
     * are not stretched.
     */
    public int defaultSpacing = 0;

    public DsAutoButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        defaultSpacing = ViewExtensionsKt.getViewDimensionPixelSize(this, R.dimen.spacing8);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        if (count == 0) {
            return;
        }

        int currLeft = getPaddingLeft();
        final int currTop = getPaddingTop();
        // This is the right content edge measured from this view's left, so subtracting currLeft
        // below gives the content width.
        final int width = r - l - getPaddingRight();
        final int height = b - t - getPaddingBottom() - currTop;

        // Example: content width 300, children 100 and 80, spacing 8: the row is 188 wide and
        // starts 56 pixels in; with evenSpacing the gap is 120 and the offset is 0.
        if (fitsInRow) {
            int childWidth = 0; // one row width
            for (int i = 0; i < count; i++) {
                final View child = getChildAt(i);
                if (child.getVisibility() != GONE) {
                    childWidth += child.getMeasuredWidth();
                }
            }
            // center the row horizontally
            currLeft += (width - currLeft - (childWidth + (getVisibleChildCount() - 1) * spacing)) / 2;
        }

        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                final int childWidth = child.getMeasuredWidth();
                final int childHeight = child.getMeasuredHeight();
                // Children shorter than the tallest one are centred in the content height.
                final int childTop = currTop + (height - childHeight) / 2;

                // Place the child.
                child.layout(currLeft, childTop, currLeft + childWidth, childTop + childHeight);
                // spacing holds whatever the last onMeasure call chose.
                currLeft += childWidth + spacing;
            }
        }

    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getChildCount();

        if (count == 0) {
            setMeasuredDimension(0, 0);
            return;
        }

        int totalChildWidth = 0;
        int maxChildHeight = 0;

        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                // Children are measured with no width limit, so each reports its natural width;
                // the height spec is passed through.
                int spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                measureChild(child, spec, heightMeasureSpec); // depending on its content, its measuredWidth and measuredHeight will be set
                totalChildWidth += child.getMeasuredWidth();
                maxChildHeight = Math.max(maxChildHeight, child.getMeasuredHeight());
            }
        }

        final int specWidthMax = MeasureSpec.getSize(widthMeasureSpec);

        // actual max
        final int maxWidth = specWidthMax - getPaddingLeft() - getPaddingRight();
        final int maxHeight = maxChildHeight;

        int visible = getVisibleChildCount();
        if (visible == 0) {
            setMeasuredDimension(0, 0);
            return;
        }

        // The fit test always uses defaultSpacing, even when evenSpacing will later widen the
        // gaps.
        int spacingSumNeeded = (visible - 1) * defaultSpacing;
        int totalNeeded = totalChildWidth + spacingSumNeeded;

        fitsInRow = totalNeeded <= maxWidth;
        // Example: content width 300, children 100 and 80: 188 fits, so with evenSpacing the
        // single gap becomes 300 - 180 = 120. Integer division drops any remainder pixels.
        if (fitsInRow && evenSpacing) {
            // Stretch spacing to fill width
            spacing = (visible > 1) ? (maxWidth - totalChildWidth) / (visible - 1) : 0;
        } else {
            spacing = defaultSpacing;
        }

        // total height
        int measuredHeight = getPaddingTop() + maxHeight + getPaddingBottom();

        int childWidthTotal = 0;
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                childWidthTotal += child.getMeasuredWidth();
            }
        }

        int measuredWidth = -1;
        // A fitting row claims the whole width from the spec; one that does not fit reports its
        // children plus default gaps and paddings.
        if (fitsInRow) {
            measuredWidth = getPaddingLeft() + maxWidth + getPaddingRight();
        } else {
            measuredWidth = getPaddingLeft() + (childWidthTotal + spacing * (visible - 1)) + getPaddingRight();
        }

        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    /**
     * Returns the count of visible child only.
     *
     * @return The child count
     */
    private int getVisibleChildCount() {
        int count = 0;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getVisibility() != GONE) {
                count++;
            }
        }
        return count;
    }

    /**
     * Takes effect on the next measure, which requestLayout schedules.
     */
    public void setEvenSpacing(boolean evenSpacing) {
        this.evenSpacing = evenSpacing;
        requestLayout();
    }
}
