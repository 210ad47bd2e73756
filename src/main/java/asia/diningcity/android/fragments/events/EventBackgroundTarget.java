package asia.diningcity.android.fragments.events;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.squareup.picasso.I_2;

/**
 * Applies a loaded bitmap as the ranking icon background. a() and c() are left empty on purpose,
 * so nothing changes when they are called.
 */
class EventBackgroundTarget implements I_2 {
    public final DCEventRankingFragment fragment;

    public EventBackgroundTarget(DCEventRankingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {

    }

    @Override
    public void b(Bitmap bitmap) {
        // A detached fragment has no context and getResources would throw, so the bitmap is
        // dropped instead.
        if (fragment.getContext() != null) {
            fragment.rankingIcon.setBackground(new BitmapDrawable(fragment.getResources(), bitmap));
        }
    }

    @Override
    public void c() {

    }
}
