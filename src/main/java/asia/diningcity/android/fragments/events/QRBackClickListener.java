/*
 * Toolbar back action for the QR share screen. It pops the top fragment, but only while the
 * fragment reached through the owning QRToolbarSetup is attached to an activity.
 */
package asia.diningcity.android.fragments.events;

import android.view.View;

import asia.diningcity.android.fragments.DCBaseFragment;

class QRBackClickListener implements View.OnClickListener {
    public final QRToolbarSetup owner;
    
    public QRBackClickListener(QRToolbarSetup owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onClick(View v) {
        if (owner.fragment.getActivity() != null) {
            DCBaseFragment.popFragment();
        }
    }
}
