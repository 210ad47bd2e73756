/*
 * Supplies parts of the meal type filter view. Kind 0 returns the tv_label TextView and kind 1
 * returns the rv_content RecyclerView. Any other kind notifies the view's selection listener and
 * returns Unit.
 */
package asia.diningcity.android.ui.common.filter;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class MealTypeSupplier implements Function0 {

    public final int kind;

    public final FilterMealTypeView view;

    public MealTypeSupplier(FilterMealTypeView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                int defaultIndex = FilterMealTypeView.DEFAULT_INDEX;
                return (TextView) view.findViewById(R.id.tv_label);
            }

            case 1: {
                int defaultIndex = FilterMealTypeView.DEFAULT_INDEX;
                return (RecyclerView) view.findViewById(R.id.rv_content);
            }

            default: {
                ActionCallback listener = view.onSelectedOptionsChangeListener;
                // With no listener registered, nothing is notified, but Unit is still returned.
                if (null != listener) {
                    CollectionsKt.toList(view.adapter.selectedOptions);
                    listener.onSelectedOptionsChanged();
                }

                return Unit.INSTANCE;
            }
        }
    }
}
