/*
 * Looks up one child of a MealPriceRow on each invoke, chosen by the fixed index: 0 gives
 * skeleton, 1 icon, 2 price, and any other value price_text.
 */
package asia.diningcity.android.ui.common.restaurant;

import asia.diningcity.android.R;

import functions.Producer;

public final class SkeletonViewLookup implements Producer {
    public final int index;
    public final MealPriceRow view;

    public SkeletonViewLookup(MealPriceRow view, int index) {
        this.index = index;
        this.view = view;
    }

    @Override
    public Object invoke() {
        // The lookup is repeated on every invoke; nothing is cached.
        switch (index) {
            case 0:
                return view.findViewById(R.id.skeleton);
            case 1:
                return view.findViewById(R.id.icon);
            case 2:
                return view.findViewById(R.id.price);
            default:
                return view.findViewById(R.id.price_text);
        }
    }
}
