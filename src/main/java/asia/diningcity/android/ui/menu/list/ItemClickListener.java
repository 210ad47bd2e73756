/*
 * Routes a click by the integer kind fixed at construction: kind 0 calls the adapter listener's
 * onDiscountClear, kind 1 calls onDiscountClick, and any other kind calls the static
 * DCBaseFragment.popFragment. MenuListAdapter2 attaches kind 0 to its clear icon and kind 1 to its
 * discount icon.
 */
package asia.diningcity.android.ui.menu.list;

import asia.diningcity.android.fragments.DCBaseFragment;
import android.view.View;

import asia.diningcity.android.fragments.DCBaseFragment;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ItemClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        // kind 0 and 1 target a view holder, any other kind targets the menus fragment
        switch (this.kind) {
            // The target must be a MenuListAdapter2.ViewHolder, or the cast throws
            // ClassCastException.
            case 0:
                MenuListAdapter2.ViewHolder _holder = (MenuListAdapter2.ViewHolder) this.target;
                MenuListAdapter2.ActionListener _listener = _holder.adapter.listener;
                // With no listener attached, the click is dropped.
                if (_listener != null) {
                    _listener.onDiscountClear();
                }
                break;
            case 1:
                MenuListAdapter2.ViewHolder __holder = (MenuListAdapter2.ViewHolder) this.target;
                MenuListAdapter2.ActionListener __listener = __holder.adapter.listener;
                if (__listener != null) {
                    __listener.onDiscountClick();
                }
                break;
            default:
                // A target that is not a DCMenusFragment throws ClassCastException here, before
                // the pop runs.
                DCMenusFragment _fragment = (DCMenusFragment) this.target;
                DCBaseFragment.popFragment();
                break;
        }
    }
}
