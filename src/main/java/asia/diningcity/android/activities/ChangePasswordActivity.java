/*
 * Shows the change-password form. onCreate loads the logged-in member, builds an ApiInterface from
 * the shared Retrofit instance, and gives the current, new and repeated password fields to
 * ChangePasswordClickListener on the submit button. It then sets up the toolbar with an up arrow.
 * onResume restyles the status bar and, below Android 11, offsets the root view by the status bar
 * height.
 */
package asia.diningcity.android.activities;

import android.os.Build;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import asia.diningcity.android.R;
import asia.diningcity.android.model.DCMemberModel;
import asia.diningcity.android.rest.ApiInterface;
import asia.diningcity.android.rest.DiningCityApiClient;
import asia.diningcity.android.utilities.AppUtils;
import asia.diningcity.android.utilities.PreferenceUtils;

public class ChangePasswordActivity extends BaseActivity {
    /**
     * Set once in the static block to 0.
     */
    public static final int defaultCode;
    public Toolbar toolbar;
    public ApiInterface api;
    public RelativeLayout container;
    /**
     * May be null when no user is logged in.
     */
    public DCMemberModel member;

    static {
        defaultCode = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_change_password);
        this.member = PreferenceUtils.getLoggedInUser(this.findRootActivity());
        // A fresh ApiInterface proxy is created from the shared Retrofit instance for each
        // activity instance.
        this.api = DiningCityApiClient.getRetrofit(this).create(ApiInterface.class);
        final TextView currentPassword = (TextView)this.findViewById(R.id.current_password);
        final TextView newPassword = (TextView)this.findViewById(R.id.new_password);
        final TextView renewPassword = (TextView)this.findViewById(R.id.renew_password);
        TextView submitButton = (TextView)this.findViewById(R.id.change_password_btn);
        // All three password views are handed over at once, so the listener can compare the new
        // and repeated entries when the button is clicked.
        submitButton.setOnClickListener(new ChangePasswordClickListener(this, currentPassword, newPassword, renewPassword));

        // Toolbar
        this.toolbar = (Toolbar)this.findViewById(R.id.toolbar);
        this.setSupportActionBar(this.toolbar);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().show();
        this.toolbar.setNavigationOnClickListener(new ChangePasswordBackClickListener(this));
        this.toolbar.setTitle(this.getString(R.string.menu_change_password));
        this.container = (RelativeLayout)this.findViewById(R.id.root_view);
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.applyStatusBarStyle(R.color.color_FFFFFF, true);
        // Below Android 11 the root view's top margin is set to the status bar height. The parent
        // must be a LinearLayout for the cast to succeed.
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            int statusBarHeight = AppUtils.getStatusBarHeight(this);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.container.getLayoutParams();
            layoutParams.topMargin = statusBarHeight;
            this.container.setLayoutParams(layoutParams);
        }
    }
}
