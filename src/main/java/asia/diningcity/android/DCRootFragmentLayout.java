/*
 * Wraps a content view in a full-size FrameLayout and lays a colored cover view over the top strip
 * where the status bar sits. Depending on the FullscreenMode, the cover can be shown with the
 * content pushed below it by a top margin. It can also be shown over content that starts at the
 * top, or hidden. The cover height starts as an estimate and, on Android R and later, is replaced
 * with the top system-bar inset whenever insets arrive or setupStatusBar runs. Instances come from
 * wrap, which calls setup, and the other methods rely on the two views that setup stores.
 */
package asia.diningcity.android;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Insets;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import timber.log.Timber;

public class DCRootFragmentLayout extends FrameLayout {

    /**
     * The wrapped content view; updateStatusBar only ever changes its top margin.
     */
    private View bizRootView;
    /**
     * Colored strip over the status bar area; its layout height is the status bar height that the
     * rest of the class reads back.
     */
    private View statusBarCover;
    /**
     * Selects the layout in updateStatusBar; set by setup and replaceable later by setupStatusBar.
     */
    private FullscreenMode statusBarType = FullscreenMode.fullscreen_none;

    public DCRootFragmentLayout(@NonNull Context context) {
        super(context);
        init(context);
    }

    public DCRootFragmentLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DCRootFragmentLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public DCRootFragmentLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Gives the layout MATCH_PARENT params up front so it fills its parent when added without
     * explicit params.
     */
    private void init(@NonNull Context context) {
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void setup(View bizRootView, boolean needPadding, FullscreenMode statusBarType) {
        //1.init biz root view
        this.bizRootView = bizRootView;
        this.statusBarType = statusBarType;
        // Content is added before the cover, so the cover, as the later child, draws on top of it.
        this.addView(bizRootView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        //2.add status bar
        int statusBarHeight = getStatusBarHeight();
        // Starts white at the estimated height; setupStatusBar can recolor it and the insets
        // listener can resize it.
        statusBarCover = new View(getContext());
        statusBarCover.setBackgroundColor(Color.WHITE);
        statusBarCover.setId(R.id.dc_fragment_logic_root_status);
        FrameLayout.LayoutParams statusBarLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        this.addView(statusBarCover, statusBarLp);

        //3.listen window insets change
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On each insets dispatch, resizes the cover to the top system-bar inset and, when
            // needPadding is set, pads the bottom by the bottom inset so content clears the
            // navigation bar. The insets are returned as received rather than consumed.
            this.setOnApplyWindowInsetsListener((view, windowInsets) -> {
                Insets insets = windowInsets.getInsets(WindowInsets.Type.systemBars());
                // Swapping params only when the height changed avoids a relayout on every
                // dispatch.
                if (statusBarCover.getLayoutParams().height != insets.top) {
                    statusBarCover.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, insets.top));
                }
                if (needPadding && getPaddingBottom() != insets.bottom) {
                    // Left, top and right padding are reset to 0 here.
                    setPadding(0, 0, 0, insets.bottom);
                }
                // Reruns so the content margin tracks the new cover height, e.g. a 72 px inset in
                // fullscreen_none gives a 72 px top margin.
                updateStatusBar();
                return windowInsets;
            });
        }

        //4.make sure status bar is in the correct state when render first time
        updateStatusBar();
    }

    /**
     * Reads the cover's current height instead of recomputing it. fullscreen_none shows the cover
     * and starts the content below it. fullscreen_show_status shows the cover over content at 0,
     * and fullscreen_hide_status hides the cover with content at 0.
     */
    private void updateStatusBar() {
        int statusBarHeight = statusBarCover.getLayoutParams().height;
        if (statusBarType == FullscreenMode.fullscreen_none) {
            statusBarCover.setVisibility(VISIBLE);
            setTopMargin(bizRootView, statusBarHeight);
        } else if (statusBarType == FullscreenMode.fullscreen_show_status) {
            statusBarCover.setVisibility(VISIBLE);
            setTopMargin(bizRootView, 0);
        } else if (statusBarType == FullscreenMode.fullscreen_hide_status) {
            statusBarCover.setVisibility(GONE);
            setTopMargin(bizRootView, 0);
        }
    }

    /**
     * Estimate used before insets are known: first the top of the window's visible frame if above
     * 0, then the platform status_bar_height dimen, then the app's size_56 dimen.
     */
    private int getStatusBarHeight() {
        //try to get approximate height
        Rect frame = new Rect();
        View rootView = getRootView();
        if (rootView != null) {
            rootView.getWindowVisibleDisplayFrame(frame);
            if (frame.top > 0) {
                return frame.top;
            }
        }

        //use system height
        int statusBarHeight = 0;
        // getIdentifier returns 0 when the name is not found, hence the > 0 check.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        } else {
            statusBarHeight = getResources().getDimensionPixelOffset(R.dimen.size_56);
        }
        return statusBarHeight;
    }

    /**
     * Acts only when the view has margin-capable params, which the FrameLayout params given in
     * setup are. Reassigning the params requests a new layout.
     */
    private void setTopMargin(View view, int marginTop) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) lp).topMargin = marginTop;
            view.setLayoutParams(lp);
        }
    }

    /**
     * A null type keeps the current mode. A String color goes through Color.parseColor, e.g.
     * "#FF0000", and an Integer is resolved as a color resource id. Other types and null leave the
     * color as is. A failed parse or lookup is logged and the previous color stays.
     */
    public void setupStatusBar(@Nullable FullscreenMode type, Object color) {
        //1.check type
        if (type != null) {
            this.statusBarType = type;
        }

        //2.check height
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Null while the view is not attached, in which case the cover keeps its current
            // height.
            WindowInsets windowInsets = getRootWindowInsets();
            if (windowInsets != null) {
                Insets insets = windowInsets.getInsets(WindowInsets.Type.systemBars());
                int statusBarHeight = statusBarCover.getLayoutParams().height;
                if (insets.top != statusBarHeight) {
                    statusBarCover.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, insets.top));
                }
            }
        }

        //3.handle color
        if (color != null) {
            try {
                if (color instanceof String) {
                    statusBarCover.setBackgroundColor(Color.parseColor((String) color));
                } else if (color instanceof Integer) {
                    int colorRes = (int) color;
                    int parsedColor = ContextCompat.getColor(getContext(), colorRes);
                    statusBarCover.setBackgroundColor(parsedColor);
                }
            } catch (Exception e) {
                Timber.e(e, "parse color:%s", color);
            }
        }

        //4.update status
        updateStatusBar();
    }

    public static DCRootFragmentLayout wrap(View bizRootView, boolean needPadding) {
        return wrap(bizRootView, needPadding, FullscreenMode.fullscreen_none);
    }

    public static DCRootFragmentLayout wrap(View bizRootView, boolean needPadding, FullscreenMode statusBarType) {
        DCRootFragmentLayout rootView = new DCRootFragmentLayout(bizRootView.getContext());
        rootView.setup(bizRootView, needPadding, statusBarType);
        return rootView;
    }

}
