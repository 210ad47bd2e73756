/*
 * Shows the About screen. onCreate inflates the layout, makes the toolbar the action bar with an
 * up arrow handled by AboutBackClickListener, and keeps the root view. onResume then restyles the
 * status bar and, on older Android versions, pushes that root view below the status bar.
 */
package asia.diningcity.android.activities;

import android.os.Build;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import asia.diningcity.android.R;
import asia.diningcity.android.utilities.AppUtils;

public class AboutActivity extends BaseActivity {
    public Toolbar toolbar;
    public RelativeLayout container;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_about);

        // Toolbar
        this.toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        this.setSupportActionBar(this.toolbar);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().show();
        this.toolbar.setNavigationOnClickListener(new AboutBackClickListener(this));
        this.toolbar.setTitle(this.getString(R.string.action_about));
        // Kept in a field because onResume adjusts its margin, and onCreate always runs before the
        // first onResume.
        this.container = (RelativeLayout) this.findViewById(R.id.root_view);
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.applyStatusBarStyle(R.color.color_FFFFFF, true);
        // Below Android 11 (API 30) the root view gets a top margin equal to the status bar
        // height. The margin is assigned rather than added, so repeated resumes do not stack it.
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            int statusBarHeight = AppUtils.getStatusBarHeight(this);
            // The cast requires root_view's parent to be a LinearLayout; any other parent type
            // would throw ClassCastException here.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.container.getLayoutParams();
            layoutParams.topMargin = statusBarHeight;
            this.container.setLayoutParams(layoutParams);
        }
    }
}
