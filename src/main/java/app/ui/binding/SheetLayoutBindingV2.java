/*
 * Same shape as SheetLayoutBinding: it holds a CoordinatorLayout root, a LinearLayout and a
 * ComposeView, and returns the CoordinatorLayout from getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class SheetLayoutBindingV2 implements androidx.viewbinding.ViewBinding {
    public final CoordinatorLayout rootView;
    public final LinearLayout sheetContentView;
    public final ComposeView sheetTitleView;

    /**
     * The views are stored as given, with no lookup or null check, so the caller must supply all
     * three.
     */
    public SheetLayoutBindingV2(CoordinatorLayout coordinatorLayout, LinearLayout linearLayout, ComposeView composeView) {
        this.rootView = coordinatorLayout;
        this.sheetContentView = linearLayout;
        this.sheetTitleView = composeView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
