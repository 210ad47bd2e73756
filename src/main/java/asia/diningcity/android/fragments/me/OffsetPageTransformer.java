/*
 * ViewPager2 transformer that shifts each page sideways against its position. With an offset of
 * 312, a page at position 1 moves 312 px left and a page at -0.5 moves 156 px right.
 */
package asia.diningcity.android.fragments.me;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

class OffsetPageTransformer implements ViewPager2.PageTransformer {

    public final int offset;

    public OffsetPageTransformer(int offset) {
        this.offset = offset;
    }

    @Override
    public final void transformPage(View page, float position) {
        page.setTranslationX(-offset * position);
    }
}
