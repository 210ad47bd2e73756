/*
 * Shows a form for submitting a new restaurant. onCreate loads the logged-in member, prefills the
 * phone field from that member, and links a switch to the phone label and field. It passes every
 * input view to SubmitRestaurantClickListener, then sets up the toolbar. onResume restyles the
 * status bar and, below Android 11, moves the root view below the status bar.
 */
package asia.diningcity.android.activities;

import android.os.Build;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import asia.diningcity.android.R;
import asia.diningcity.android.model.DCMemberModel;
import asia.diningcity.android.rest.DiningCityApiClient;
import asia.diningcity.android.utilities.AppUtils;
import asia.diningcity.android.utilities.PreferenceUtils;

public class AddRestaurantActivity extends BaseActivity {
    /**
     * Set once in the static block to 0.
     */
    public static final int defaultCode;
    public Toolbar toolbar;
    /**
     * Null when no user is logged in; only the phone prefill reads it here.
     */
    public DCMemberModel member;
    public DiningCityApiClient restClient;
    public RelativeLayout container;

    static {
        defaultCode = 0;
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_add_restaurant);
        this.restClient = DiningCityApiClient.getInstance(this);
        // The member is looked up through the root activity rather than this one.
        this.member = PreferenceUtils.getLoggedInUser(this.findRootActivity());
        TextView restaurantNameView = (TextView)this.findViewById(R.id.name_input);
        TextView contactNameView = (TextView)this.findViewById(R.id.contact_name_input);
        TextView addressView = (TextView)this.findViewById(R.id.address_input);
        TextView cityView = (TextView)this.findViewById(R.id.city_input);
        TextView websiteView = (TextView)this.findViewById(R.id.website_input);
        TextView remarkView = (TextView)this.findViewById(R.id.remark_input);
        Switch showPhoneView = (Switch)this.findViewById(R.id.show_phone_input);
        TextView phoneView = (TextView)this.findViewById(R.id.phone_input);
        TextView phoneLabelView = (TextView)this.findViewById(R.id.phone_input_label);
        final TextView submitButton = (TextView)this.findViewById(R.id.submit_button);
        // Each hint is the localized example prefix followed by a fixed sample value, so both
        // fields share the same prefix string.
        restaurantNameView.setHint(this.getResources().getString(R.string.add_restaurant_eg) + "Harbor Table");
        contactNameView.setHint(this.getResources().getString(R.string.add_restaurant_eg) + "5550-0199");
        // The phone field is prefilled only when there is a member with a non-null mobile number;
        // otherwise it keeps its layout default.
        if (this.member != null && this.member.getMobile() != null) {
            phoneView.setText(this.member.getMobile());
        }

        // The switch listener receives both the phone label and the phone input view.
        showPhoneView.setOnCheckedChangeListener(new VisibilityToggleListener(phoneLabelView, phoneView));
        // The views themselves are passed rather than their text, because nothing has been typed
        // yet when onCreate runs. The switch is passed too, so the listener can see the show-phone
        // choice.
        submitButton.setOnClickListener(new SubmitRestaurantClickListener(this, restaurantNameView, addressView, contactNameView, phoneView, cityView, websiteView, remarkView, showPhoneView));
        this.toolbar = (Toolbar)this.findViewById(R.id.toolbar);
        this.setSupportActionBar(this.toolbar);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().show();
        this.toolbar.setNavigationOnClickListener(new AddRestaurantBackClickListener(this));
        this.toolbar.setTitle(this.getString(R.string.action_add_restaurant));
        // Kept for onResume, which sets its top margin.
        this.container = (RelativeLayout)this.findViewById(R.id.root_view);
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.applyStatusBarStyle(R.color.color_FFFFFF, true);
        // Below Android 11 the root view gets a top margin equal to the status bar height. The
        // margin is replaced, not accumulated, on every resume.
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            int statusBarHeight = AppUtils.getStatusBarHeight(this);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.container.getLayoutParams();
            layoutParams.topMargin = statusBarHeight;
            this.container.setLayoutParams(layoutParams);
        }
    }
}
