/*
 * Scroll listener for DCMyCollectionFragment that switches the header between a transparent look
 * and a solid theme-coloured bar carrying the collection name, depending on how far the list has
 * scrolled. It also closes any opened item rows. The running offset is kept across calls in the
 * fragment's pendingCount field.
 */
package asia.diningcity.android.fragments.me;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.FullscreenMode;
import asia.diningcity.android.R;
import asia.diningcity.android.model.DCCollectionItemModel;
import asia.diningcity.android.utilities.AppUtils;

class MyCollectionScrollListener extends RecyclerView.OnScrollListener {

    public final DCMyCollectionFragment fragment;

    public MyCollectionScrollListener(DCMyCollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrolled(RecyclerView rv, int dx, int dy) {

        DCMyCollectionFragment fragment = this.fragment;
        if (fragment.getActivity() == null) return;

        // pendingCount adds up every dy, so it tracks the net vertical offset. Scrolls of +120 and
        // +80 give 200, and with a collapseOffset of 150 the solid bar shows; scrolling back by
        // 100 gives 100, and the header turns transparent again.
        fragment.pendingCount += dy;
        if (fragment.getContext() != null) {

            if (fragment.pendingCount >= fragment.collapseOffset) {

                if (fragment.collection != null) {
                    fragment.toolbar.setTitle(fragment.collection.getName());
                }

                fragment.toolbar.setBackgroundColor(fragment.getContext().getColor(R.color.app_theme_2));
                fragment.headerContainer.setBackgroundColor(fragment.getContext().getColor(R.color.app_theme_2));
                fragment.setStatusBarColor2(R.color.app_theme_2, true, false);
                fragment.applyOverlayColor(FullscreenMode.fullscreen_show_status, null);
            }
            else {

                fragment.toolbar.setTitle("");
                fragment.toolbar.setBackgroundColor(0);
                fragment.headerContainer.setBackgroundColor(0);
                fragment.setStatusBarColor2(0, false, false);
                fragment.applyOverlayColor(FullscreenMode.fullscreen_hide_status, null);
            }

            // The header's top padding equals the status bar height, so its content sits below the
            // status bar. Its height is the status bar plus the action bar, e.g. 63 + 147 = 210.
            // Both are reapplied on every scroll.
            fragment.headerContainer.setPadding(0, AppUtils.getStatusBarHeight(fragment.getActivity()), 0, 0);

            ViewGroup.LayoutParams layoutParams = fragment.headerContainer.getLayoutParams();
            layoutParams.height = AppUtils.getStatusBarHeight(fragment.getActivity()) + AppUtils.getActionBarHeight(fragment.getActivity());
        }

        if (fragment.items != null && !fragment.items.isEmpty()) {

            // Close opened items and refresh only if any was open
            boolean hasOpened = false;
            // setOpened(false) runs on every item, not only on open ones, so after any scroll no
            // row stays open.
            for (DCCollectionItemModel item : fragment.items) {
                if (item.isOpened()) {
                    if (!hasOpened) {
                        hasOpened = true;
                    }
                }
                item.setOpened(false);
            }
            if (hasOpened) {
                fragment.adapter.setData(fragment.items, fragment.hasMore, fragment.selectionMode);
                fragment.adapter.notifyDataSetChanged();
            }
        }
    }
}
