/*
 * Click listener for one sponsor. A tap passes the sponsor's link to the adapter's listener only
 * when the link is neither null nor empty, so a blank link does nothing.
 */
package asia.diningcity.android.adapters;

import android.view.View;

import asia.diningcity.android.model.DCSponsorModel;

class SponsorClickListener implements View.OnClickListener {

    public final SponsorAdapter adapter;
    public final DCSponsorModel sponsor;

    public SponsorClickListener(SponsorAdapter a, DCSponsorModel m) {
        adapter = a;
        sponsor = m;
    }

    @Override
    public final void onClick(View v) {
        if (sponsor.getLink() != null && !sponsor.getLink().isEmpty()) {
            adapter.listener.onSponsorLinkClicked(sponsor.getLink());
        }
    }
}
