// Bridge: stands for com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener; onOffsetChanged calls a.
package d4;

import com.google.android.material.appbar.AppBarLayout;

public interface d_2 extends AppBarLayout.OnOffsetChangedListener {
    /** onOffsetChanged */
    void a(AppBarLayout appBarLayout, int verticalOffset);

    @Override
    default void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        a(appBarLayout, verticalOffset);
    }
}
