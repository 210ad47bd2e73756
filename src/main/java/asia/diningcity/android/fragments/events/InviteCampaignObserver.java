/*
 * Receives an invite-campaign response for DCEventRankingFragment: onNext stores the model in
 * fragment.inviteCampaign, and onComplete loads its images with Picasso. The banner and prize
 * images are sized from the screen width. The remaining images depend on whether AppState.member
 * is set: logged-out users get the login image, and logged-in users get the copy-code and
 * invite-now images. Errors are printed and logged under the fragment's logTag, and no images load
 * in that case.
 */
package asia.diningcity.android.fragments.events;

import android.net.Uri;
import android.util.Log;
import android.view.View;

import app.enums.AppState;
import asia.diningcity.android.R;
import asia.diningcity.android.model.DCInviteCampaignModel;
import asia.diningcity.android.utilities.AppUtils;

import io.reactivex.rxjava3.observers.DisposableObserver;

class InviteCampaignObserver extends DisposableObserver {

    public final DCEventRankingFragment fragment;

    public InviteCampaignObserver(DCEventRankingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onComplete() {

        // Runs only if the fragment is attached and a campaign is stored on it.
        if (fragment.getContext() != null && fragment.inviteCampaign != null) {

            // Load Images
            int imageWidth = fragment.getResources().getDisplayMetrics().widthPixels;
            // The banner keeps a 1.36 width-to-height ratio, truncated to int: a 1080 px screen
            // gives 1080 / 1.36 = 794.1, so 794 px.
            int imageHeight = (int) (imageWidth / 1.36f);

            String resizedImageUrl = AppUtils.buildResizedImageUrl(imageWidth, imageHeight, fragment.inviteCampaign.getBanner());
            com.squareup.picasso.RequestCreator bannerRequest = com.squareup.picasso.Picasso.get().load(Uri.parse(resizedImageUrl));
            bannerRequest.resize(imageWidth, imageHeight);
            bannerRequest.centerCrop();
            bannerRequest.into(fragment.backIcon, null);

            // Load Prize
            int prizeHeight = imageWidth / 2;
            // The prize image is half the screen width tall, 540 px on a 1080 px screen, and like
            // the banner it is resized and center-cropped to exactly that size.
            resizedImageUrl = AppUtils.buildResizedImageUrl(imageWidth, prizeHeight, fragment.inviteCampaign.getPrize());
            com.squareup.picasso.RequestCreator prizeRequest = com.squareup.picasso.Picasso.get().load(Uri.parse(resizedImageUrl));
            prizeRequest.resize(imageWidth, prizeHeight);
            prizeRequest.centerCrop();
            prizeRequest.into(fragment.shareButton, null);

            // Images depend on whether a member is logged in
            if (AppState.member == null) {
                // INVISIBLE hides emptyLayout but keeps its space in the layout.
                fragment.emptyLayout.setVisibility(View.INVISIBLE);
                // Picasso holds Target objects only weakly, so each callback is stored as a view
                // tag to keep it alive until its load finishes.
                RankingHeaderImageCallback backIconCallback = new RankingHeaderImageCallback(fragment);
                fragment.rankingIcon.setTag(backIconCallback);
                int loginImageWidth = fragment.getResources().getDimensionPixelSize(R.dimen.gallery_home_width_312);
                int loginImageHeight = fragment.getResources().getDimensionPixelSize(R.dimen.gallery_home_height_79);
                String loginResizedImageUrl = AppUtils.buildResizedImageUrl(loginImageWidth, loginImageHeight, fragment.inviteCampaign.getLogin());
                com.squareup.picasso.RequestCreator loginRequest = com.squareup.picasso.Picasso.get().load(Uri.parse(loginResizedImageUrl));
                loginRequest.resize(loginImageWidth, loginImageHeight);
                loginRequest.centerCrop();
                loginRequest.into(backIconCallback);
            } else {
                fragment.emptyLayout.setVisibility(View.VISIBLE);

                // Copy code image
                RankingBackgroundImageCallback loadCallback = new RankingBackgroundImageCallback(fragment);
                fragment.inviteButton.setTag(loadCallback);
                int errorImageWidth = fragment.getResources().getDimensionPixelSize(R.dimen.gallery_category_width_lg);
                int errorImageHeight = fragment.getResources().getDimensionPixelSize(R.dimen.gallery_home_height_66);
                String errorResizedImageUrl = AppUtils.buildResizedImageUrl(errorImageWidth, errorImageHeight, fragment.inviteCampaign.getCopyCode());
                com.squareup.picasso.RequestCreator copyCodeRequest = com.squareup.picasso.Picasso.get().load(Uri.parse(errorResizedImageUrl));
                copyCodeRequest.resize(errorImageWidth, errorImageHeight);
                copyCodeRequest.centerCrop();
                copyCodeRequest.into(loadCallback);

                // Invite now image
                EventBackgroundTarget loadTarget = new EventBackgroundTarget(fragment);
                // rankingIcon's tag is replaced in this branch; in the logged-out branch the same
                // view holds the login callback.
                fragment.rankingIcon.setTag(loadTarget);
                int logoImageWidth = fragment.getResources().getDimensionPixelSize(R.dimen.gallery_home_width_312);
                int logoImageHeight = fragment.getResources().getDimensionPixelSize(R.dimen.gallery_home_height_79);
                // The invite-now URL is loaded as given rather than through buildResizedImageUrl,
                // and centerInside fits the whole image within the gallery_home_width_312 by
                // gallery_home_height_79 bounds without cropping.
                com.squareup.picasso.RequestCreator inviteNowRequest = com.squareup.picasso.Picasso.get().load(fragment.inviteCampaign.getInviteNow());
                inviteNowRequest.resize(logoImageWidth, logoImageHeight);
                inviteNowRequest.centerInside();
                inviteNowRequest.into(loadTarget);
            }
        }
    }

    @Override
    public final void onError(Throwable e) {
        e.printStackTrace();
        // The message is logged only when it is non-null, because Log.e rejects a null message.
        if (e.getLocalizedMessage() != null) {
            Log.e(fragment.logTag, e.getLocalizedMessage());
        }
    }

    @Override
    public final void onNext(Object t) {

        DCInviteCampaignModel response = (DCInviteCampaignModel) t;
        // Only stores the model; the images wait for onComplete, so a stream that errors after
        // emitting loads nothing.
        fragment.inviteCampaign = response;
    }
}
