package asia.diningcity.android.fragments.events;

import android.graphics.Bitmap;

class RankingHeaderImageCallback implements com.squareup.picasso.I_2 {

    /***
     * field : fragment
     ****/
    public final DCEventRankingFragment fragment;

    public RankingHeaderImageCallback(DCEventRankingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a() {

    }

    @Override
    public final void b(Bitmap bitmap) {
        // The bitmap is applied only while attached. The other two callbacks are empty.
        if (this.fragment.getContext() != null) {
            this.fragment.rankingIcon.setImageBitmap(bitmap);
        }
    }

    @Override
    public final void c() {

    }
}
