/*
 * A view binding shared by several layouts, told apart by variant, which decides the type getRoot
 * casts parent to. inflate builds variant 1 from one layout and requires its text view.
 * inflateIntoParent builds variant 2 from another layout, adds it to the container and requires
 * its RecyclerView. In both, rootView holds that child view and parent holds the inflated layout's
 * top view.
 */
package app.ui.binding;

import app.support.SharedUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import widget.ViewContainer;

public final class ListItemBinding implements androidx.viewbinding.ViewBinding {
    public final int variant;
    public final ViewGroup parent;
    public final View rootView;

    public ListItemBinding(int variant, View view, ViewGroup viewGroup) {
        this.variant = variant;
        this.parent = viewGroup;
        this.rootView = view;
    }

    public static ListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false, so the view is not added here; viewGroup only supplies layout
        // parameters.
        View view = layoutInflater.inflate(R.layout.layout_list_item_binding, viewGroup, false);
        AppCompatTextView appCompatTextView = (AppCompatTextView) SharedUtils.findChildViewById(view, R.id.app_compat_text_view);
        if (appCompatTextView == null) {
            String resourceName = view.getResources().getResourceName(R.id.app_compat_text_view);
            // A missing child fails at once with its full resource name in the message, rather
            // than later as a null.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The inflated top view is cast to LinearLayout; a layout whose top view is not one throws
        // ClassCastException.
        return new ListItemBinding(1, appCompatTextView, (LinearLayout) view);
    }

    public static ListItemBinding inflateIntoParent(LayoutInflater layoutInflater, ViewContainer viewContainer) {
        View view = layoutInflater.inflate(R.layout.layout_list_item_binding_2, viewContainer, false);
        // The view is added before the lookup, so if the RecyclerView is missing the exception is
        // thrown with the view already inside the container.
        viewContainer.addView(view);
        RecyclerView recyclerView = (RecyclerView) SharedUtils.findChildViewById(view, R.id.recycler_view_2);
        if (recyclerView == null) {
            String resourceName = view.getResources().getResourceName(R.id.recycler_view_2);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new ListItemBinding(2, recyclerView, (LinearLayout) view);
    }

    @Override
    public final View getRoot() {
        switch (this.variant) {
            case 0:
                // Variant 0 and any unknown variant expect a FrameLayout parent; a parent of
                // another type throws ClassCastException here.
                return (FrameLayout) this.parent;
            case 1:
                return (LinearLayout) this.parent;
            case 2:
                return (LinearLayout) this.parent;
            default:
                return (FrameLayout) this.parent;
        }
    }
}
