/*
 * Looks up one child of a MealPriceRowCompact on each invoke, chosen by the fixed index: 0 gives
 * skeleton, 1 icon, 2 price, and any other value price_text.
 */
package asia.diningcity.android.ui.common.restaurant;

import asia.diningcity.android.R;

import functions.Producer;

public final class HeaderViewLookup implements Producer {
    public final int index;
    public final MealPriceRowCompact view;

    public HeaderViewLookup(MealPriceRowCompact view, int index) {
        this.index = index;
        this.view = view;
    }

    @Override
    public Object invoke() {
        // findViewById runs again on every invoke; nothing is cached here.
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
