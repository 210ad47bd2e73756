/*
 * A view binding for a sheet layout. It keeps a CoordinatorLayout root, a LinearLayout and a
 * ComposeView given by the caller, and getRoot returns the CoordinatorLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class SheetLayoutBinding implements androidx.viewbinding.ViewBinding {
    public final CoordinatorLayout rootView;
    public final LinearLayout sheetContentView;
    public final ComposeView sheetTitleView;

    /**
     * No lookup or null check is done here; callers must pass views they have already found.
     */
    public SheetLayoutBinding(CoordinatorLayout coordinatorLayout, LinearLayout linearLayout, ComposeView composeView) {
        this.rootView = coordinatorLayout;
        this.sheetContentView = linearLayout;
        this.sheetTitleView = composeView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
