/*
 * Static helpers that read a view's width, its start and end margins, and its start and end edges,
 * swapping left and right when the view's layout direction is right-to-left. Every helper except
 * isRtl returns 0 for a null view instead of throwing.
 */
package asia.diningcity.android.customs.smarttablayout;

import android.view.View;
import android.view.ViewGroup;

final class ViewBoundsUtils {

    public static int getViewWidth(View view) {
        return view == null ? 0 : view.getWidth();
    }

    /**
     * Assumes the layout params are MarginLayoutParams; any other params type makes this cast
     * throw ClassCastException, as does the same cast in getEndMargin.
     */
    public static int getStartMargin(View view) {
        return view == null ? 0 : ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).getMarginStart();
    }

    public static int getEndMargin(View view) {
        return view == null ? 0 : ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).getMarginEnd();
    }

    /**
     * In RTL the start edge is the right side, so padding is subtracted; with left 10, right 110
     * and paddingStart 8 this gives 18 in LTR and 102 in RTL.
     */
    public static int getStartPosition(View view, boolean withPadding) {
        if (view == null) return 0;

        if (isRtl(view)) {
            return withPadding ? view.getRight() - view.getPaddingStart() : view.getRight();
        } else {
            return withPadding ? view.getLeft() + view.getPaddingStart() : view.getLeft();
        }
    }

    /**
     * Mirror of getStartPosition: with left 10, right 110 and paddingEnd 8 this gives 102 in LTR
     * and 18 in RTL.
     */
    public static int getEndPosition(View view, boolean withPadding) {
        if (view == null) return 0;

        if (isRtl(view)) {
            return withPadding ? view.getLeft() + view.getPaddingEnd() : view.getLeft();
        } else {
            return withPadding ? view.getRight() - view.getPaddingEnd() : view.getRight();
        }
    }

    /**
     * Has no null check, so callers pass a non-null view; the position helpers call it only after
     * their own null check.
     */
    public static boolean isRtl(View view) {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
