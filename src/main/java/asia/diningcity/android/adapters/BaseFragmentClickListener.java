/*
 * Click handler that tells the adapter's fragment, cast to PhotoPickerAdapter.PickerListener, that
 * the picker was closed. Nothing happens while the fragment is null.
 */
package asia.diningcity.android.adapters;

import android.view.View;

import asia.diningcity.android.fragments.DCBaseFragment;

class BaseFragmentClickListener implements View.OnClickListener {
    public final PhotoPickerAdapter adapter;

    public BaseFragmentClickListener(PhotoPickerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        DCBaseFragment fragment = this.adapter.fragment;
        // The fragment must implement PickerListener, or the cast throws ClassCastException.
        if (fragment != null) {
            ((PhotoPickerAdapter.PickerListener) fragment).onPickerClosed();
        }
    }
}
