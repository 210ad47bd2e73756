/*
 * Looks up a child view of the given root each time it is invoked. Kind 0 returns the icon_view
 * child cast to DsIconView. Any other kind returns tv_label cast to DsTextView. Nothing is cached
 * here, so repeated calls search the view tree again.
 */
package asia.diningcity.android.ui.common.filter;

import android.view.View;

import asia.diningcity.android.R;
import asia.diningcity.android.ds.DsIconView;
import asia.diningcity.android.ds.DsTextView;
import kotlin.jvm.functions.Function0;

public final class LazyViewSupplier implements Function0 {
    public final int kind;

    public final View root;

    public LazyViewSupplier(View root, int kind) {
        this.kind = kind;
        this.root = root;
    }

    @Override
    public final Object invoke() {
        switch (kind)

        {
            case 0: {
                int defaultIndex = MealTypeAdapter.MealTypeViewHolder.DEFAULT_INDEX;
                return (DsIconView) root.findViewById(R.id.icon_view);
            }
            default: {
                int defaultIndex = MealTypeAdapter.MealTypeViewHolder.DEFAULT_INDEX;
                return (DsTextView) root.findViewById(R.id.tv_label);
            }
        }
    }
}
