/*
 * Same shape as FragmentContainerBinding: it keeps one FragmentContainerView and returns it from
 * getRoot as the root view.
 */
package app.ui.binding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

public final class FragmentContainerBindingV2 implements androidx.viewbinding.ViewBinding {
    public final FragmentContainerView rootView;

    public FragmentContainerBindingV2(FragmentContainerView fragmentContainerView) {
        this.rootView = fragmentContainerView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
