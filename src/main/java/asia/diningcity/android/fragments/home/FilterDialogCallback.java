/*
 * Builds and shows an information dialog for the collection filter screen from the dialog_custom
 * layout. The dialog is sized from the screen width and is closed from its own close label through
 * a DialogDismissListener.
 */
package asia.diningcity.android.fragments.home;

import android.app.Dialog;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import asia.diningcity.android.R;

/**
 * Listener for the collection filter screen.
 * Handles the action callback and info dialog display.
 */
class FilterDialogCallback implements callbacks.ActionInfoListener {

    public final DCCollectionFilterFragment fragment;

    public FilterDialogCallback(DCCollectionFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAction() {
        throw new NullPointerException();
    }

    @Override
    public void showInfoDialog() {
        // Without a context no Dialog can be built and no resources can be read, so the call does
        // nothing, for example after the fragment has been detached.
        if (fragment.getContext() == null) return;

        Dialog dialog = new Dialog(fragment.getContext());
        dialog.setContentView(R.layout.dialog_custom);

        // The layout holds two title views: the plain one is hidden and the other one is reused
        // for the info title.
        TextView tvTitle = dialog.findViewById(R.id.tv_dialog_title);
        tvTitle.setVisibility(View.GONE);
        tvTitle = dialog.findViewById(R.id.tv_dialog_title_expose);
        tvTitle.setText(R.string.dc_info);
        tvTitle.setVisibility(View.VISIBLE);

        LinearLayout rootView = dialog.findViewById(R.id.ll_dialog_root);
        Resources r = fragment.getContext().getResources();
        // The width is three quarters of the screen width, capped at dialog_max_width. For
        // example, a 1080 px wide screen gives 1080 / 4 * 3 = 810 px before the cap. The integer
        // division runs first, so any remainder of the quarter is dropped.
        int px = r.getDisplayMetrics().widthPixels / 4 * 3;
        px = Math.min(px, r.getDimensionPixelSize(R.dimen.dialog_max_width));
        // The width is written into the root's current layout params before show(), so the first
        // layout pass uses it.
        rootView.getLayoutParams().width = px;

        TextView tvClose = dialog.findViewById(R.id.tv_action_close);
        tvClose.setText(R.string.dc_close);
        tvClose.setOnClickListener(new DialogDismissListener(dialog));

        dialog.show();
    }
}
