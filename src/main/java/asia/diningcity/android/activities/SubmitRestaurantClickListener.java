/*
 * On each tap, copies the add-restaurant form's text into a map under the server's keys and passes
 * it to the activity's REST client, with a callback bound to the activity. The views are fixed
 * when the listener is built, but their text is read only at click time, so whatever the user
 * typed before tapping is what gets sent.
 */
package asia.diningcity.android.activities;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import java.util.HashMap;

/**
 * Submit button of the add restaurant screen: reads the inputs at tap time and sends them to the
 * server; the phone number goes along only when the phone switch is on.
 */
class SubmitRestaurantClickListener implements View.OnClickListener {
    public final AddRestaurantActivity activity;
    public final TextView nameView, addressView, contactNameView, phoneView, cityView, websiteView, remarkView;
    public final Switch showPhoneView;

    public SubmitRestaurantClickListener(AddRestaurantActivity activity, TextView nameView, TextView addressView,
            TextView contactNameView, TextView phoneView, TextView cityView, TextView websiteView,
            TextView remarkView, Switch showPhoneView) {
        this.activity = activity;
        this.nameView = nameView;
        this.addressView = addressView;
        this.contactNameView = contactNameView;
        this.phoneView = phoneView;
        this.cityView = cityView;
        this.websiteView = websiteView;
        this.remarkView = remarkView;
        this.showPhoneView = showPhoneView;
    }

    @Override
    public final void onClick(View v) {
        // Nothing is validated here, so a blank field goes out as an empty string.
        HashMap<String, Object> params = new HashMap<>();
        params.put("name", nameView.getText().toString());
        params.put("address", addressView.getText().toString());
        params.put("contact_name", contactNameView.getText().toString());
        params.put("city", cityView.getText().toString());
        params.put("website", websiteView.getText().toString());
        params.put("remark", remarkView.getText().toString());
        // With the switch off, the phone key is left out of the map entirely rather than sent
        // empty.
        if (showPhoneView.isChecked()) {
            params.put("phone", phoneView.getText().toString());
        }
        // The outcome is handled by AddRestaurantResultCallback, which is given the activity to
        // act on.
        activity.restClient.addRestaurant(params, new AddRestaurantResultCallback(activity));
    }
}
