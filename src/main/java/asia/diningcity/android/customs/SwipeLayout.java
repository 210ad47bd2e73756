package asia.diningcity.android.customs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.customview.widget.ViewDragHelper;

/**
 * A row whose top child can be swiped left to uncover the child beneath it (for example a
 * delete button), as far as that child is wide. Releasing past half way keeps it open, otherwise
 * it slides back. Swiping can be turned off, leaving a plain container.
 */
public class SwipeLayout extends FrameLayout {
    public final ViewDragHelper dragHelper;
    /** The top child, the surface that slides over the child beneath it (null until one is added). */
    public View surfaceView;
    /** The running close animation of the surface, so a new one can end it first. */
    public java.lang.ref.Reference<android.animation.Animator> animatorRef;
    private boolean swipeEnabled = true;
    private SwipeListener swipeListener;

    /** Told when a drag of the top child starts and when it settles; left is true when it rests closed. */
    public interface SwipeListener {
        void onSwipeStart(boolean left);

        void onSwipeEnd(boolean left);
    }

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return swipeEnabled && getChildCount() > 1 && child == getChildAt(getChildCount() - 1);
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return revealWidth();
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                return Math.max(-revealWidth(), Math.min(0, left));
            }

            @Override
            public void onViewCaptured(View capturedChild, int activePointerId) {
                // The row's drag is its own: a pager or list above it no longer takes the gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
            }

            @Override
            public void onViewDragStateChanged(int state) {
                if (swipeListener == null || getChildCount() == 0) {
                    return;
                }
                boolean left = getChildAt(getChildCount() - 1).getLeft() >= 0;
                if (state == ViewDragHelper.STATE_DRAGGING) {
                    swipeListener.onSwipeStart(left);
                } else if (state == ViewDragHelper.STATE_IDLE) {
                    swipeListener.onSwipeEnd(left);
                }
            }

            @Override
            public void onViewReleased(View child, float xvel, float yvel) {
                boolean open = -child.getLeft() > revealWidth() / 2;
                dragHelper.settleCapturedViewAt(open ? -revealWidth() : 0, child.getTop());
                invalidate();
            }
        });
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    public void setOnSwipeListener(SwipeListener listener) {
        swipeListener = listener;
    }

    /** Slides the top child back over the child beneath it. */
    public void close() {
        if (getChildCount() > 1) {
            View top = getChildAt(getChildCount() - 1);
            if (dragHelper.smoothSlideViewTo(top, 0, top.getTop())) {
                postInvalidateOnAnimation();
            }
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        surfaceView = getChildAt(getChildCount() - 1);
    }

    /** Moves the surface so its left edge sits at offset (the property an animator drives as "offset"). */
    public void setOffset(int offset) {
        if (surfaceView != null) {
            surfaceView.offsetLeftAndRight(offset - surfaceView.getLeft());
        }
    }

    private int revealWidth() {
        return getChildCount() > 1 ? getChildAt(0).getWidth() : 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return swipeEnabled ? dragHelper.shouldInterceptTouchEvent(event) : super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeEnabled) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }
}
