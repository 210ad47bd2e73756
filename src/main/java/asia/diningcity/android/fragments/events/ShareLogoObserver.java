/*
 * Picks one logo from a list of share logos and loads it with Picasso into the share fragment's
 * logoImage, fitted to a square of the dimen_share_logo_observer size. The first logo's URL is the
 * default, and an entry named share_logo takes precedence. Any exception while setting up the load
 * is caught and logged.
 */
package asia.diningcity.android.fragments.events;

import android.net.Uri;
import android.util.Log;

import asia.diningcity.android.R;
import asia.diningcity.android.model.DCShareLogoModel;
import asia.diningcity.android.utilities.AppUtils;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.List;

class ShareLogoObserver extends DisposableObserver {
    public final DCEventShareRestaurantFragment fragment;

    public ShareLogoObserver(DCEventShareRestaurantFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onComplete() {

    }

    @Override
    public final void onError(Throwable e) {
        if (e.getLocalizedMessage() != null) {
            e.printStackTrace();
            Log.e(this.fragment.TAG, e.getLocalizedMessage());
        }
    }

    @Override
    public final void onNext(Object o) {
        List<DCShareLogoModel> logos = (List<DCShareLogoModel>) o;
        // Nothing is loaded for a null or empty list, a detached fragment, or a first logo without
        // a URL, even when a later share_logo entry has one.
        if (logos != null && this.fragment.getContext() != null && logos.size() > 0
                && logos.get(0).getImgUrl() != null) {
            try {
                int v = this.fragment.getContext().getResources().getDimensionPixelSize(R.dimen.dimen_share_logo_observer);
                String logoUrl = "";
                if (!logos.isEmpty()) {
                    logoUrl = logos.get(0).getImgUrl();
                }
                // The first entry named share_logo wins; for example, the list [a, share_logo,
                // share_logo] loads the second item.
                for (DCShareLogoModel logoModel : logos) {
                    if (logoModel.getName() != null && logoModel.getName().equals("share_logo")) {
                        logoUrl = logoModel.getImgUrl();
                        break;
                    }
                }
                com.squareup.picasso.Picasso picasso = com.squareup.picasso.Picasso.get();
                // AppUtils builds the image URL for a v by v size, and Picasso also resizes to v
                // by v with centerInside, keeping the aspect ratio within that square.
                Uri uri = Uri.parse(AppUtils.buildResizedImageUrl(v, v, logoUrl));
                com.squareup.picasso.RequestCreator request = picasso.load(uri);
                request.resize(v, v);
                request.centerInside();
                request.into(this.fragment.logoImage, null);
            } catch (Exception e) {
                Log.e(this.fragment.TAG, String.valueOf(e.getLocalizedMessage()));
            }
        }
    }
}
