package asia.diningcity.android.fragments.events;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

class RankingBackgroundImageCallback implements com.squareup.picasso.I_2 {

    /***
     * field : fragment
     ****/
    public final DCEventRankingFragment fragment;

    public RankingBackgroundImageCallback(DCEventRankingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a() {

    }

    @Override
    public final void b(Bitmap bitmap) {
        // Wraps the bitmap with the fragment's resources so its density matches the screen.
        // Skipped once detached; the other two callbacks are empty.
        if (this.fragment.getContext() != null) {
            this.fragment.inviteButton.setBackground(new BitmapDrawable(
                    this.fragment.getResources(), bitmap));
        }
    }

    @Override
    public final void c() {

    }
}
