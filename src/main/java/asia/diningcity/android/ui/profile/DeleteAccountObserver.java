/*
 * Shows delete-account info on its fragment and uses it to gate the delete button. A null info
 * hides both texts and leaves the button disabled at half opacity. Any other value fills the parts
 * it has and enables the button at full opacity.
 */
package asia.diningcity.android.ui.profile;

import android.view.View;

import androidx.lifecycle.Observer;

import asia.diningcity.android.R;
import asia.diningcity.android.ui.profile.viewmodels.DeleteAccountInfo;

class DeleteAccountObserver implements Observer { public final DCDeleteAccountFragment fragment; public DeleteAccountObserver(DCDeleteAccountFragment fragmentref) { this.fragment = fragmentref; }
    @Override
    public final void onChanged(Object item) {
        DeleteAccountInfo info = (DeleteAccountInfo) item;
        if (info == null) {
            fragment.titleText.setVisibility(View.GONE);
            fragment.subtitleText.setVisibility(View.GONE);
            fragment.deleteCard.setEnabled(false);
            fragment.deleteCard.setAlpha(0.5f);
            return;
        }

        // The title needs both parts: country code 44 with mobile 7700 formats as "+44" and
        // "7700". If either part is missing, the title keeps its earlier text and visibility.
        if (info.getCountryCode() != null && info.getMobile() != null) {
            String area = "+" + info.getCountryCode();
            fragment.titleText.setText(String.format(fragment.getString(R.string.set_delete_info_title), area, info.getMobile()));
            fragment.titleText.setVisibility(View.VISIBLE);
        }

        // An empty summary is treated like a missing one and leaves the subtitle unchanged.
        if (info.getSummary() != null && !info.getSummary().isEmpty()) {
            fragment.subtitleText.setText(info.getSummary());
            fragment.subtitleText.setVisibility(View.VISIBLE);
        }

        // Assigned even when null, so it replaces any earlier value.
        fragment.sourceScreen = info.getDestroyConditionsUrl();

        fragment.deleteCard.setEnabled(true);
        fragment.deleteCard.setAlpha(1f);
    }
}
