/*
 * Dismisses the owning activity's loading HUD each time the view is clicked.
 */
package asia.diningcity.android.activities;

import android.view.View;

class OwnerClickListener implements View.OnClickListener {
    public final BaseActivity owner;

    public OwnerClickListener(BaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.dismissLoadingHud();
    }
}
