/*
 * Opens the ranking fragment's invite campaign rule link as a view intent when clicked. With no
 * campaign, or with a null or empty link, the click does nothing.
 */
package asia.diningcity.android.fragments.events;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import asia.diningcity.android.model.DCInviteCampaignModel;

class RuleLinkClickListener implements View.OnClickListener {
    public final DCEventRankingFragment fragment;

    public RuleLinkClickListener(DCEventRankingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        DCInviteCampaignModel campaign = fragment.inviteCampaign;
        if(campaign != null && campaign.getRuleLink() != null &&
                !fragment.inviteCampaign.getRuleLink().isEmpty()){
            try{
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(fragment.inviteCampaign.getRuleLink()));
                fragment.startActivity(browserIntent);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
