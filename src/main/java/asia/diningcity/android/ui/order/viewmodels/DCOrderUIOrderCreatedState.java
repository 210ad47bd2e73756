/*
 * Carries a newly created order to the page, together with an error text and a silent flag.
 * getType reports orderCreated so consumers can cast safely.
 */
package asia.diningcity.android.ui.order.viewmodels;

import android.util.Pair;

public class DCOrderUIOrderCreatedState extends DCOrderUIState {

    private DCOrderDetailModel order;
    private String error;
    private Boolean silent;

    public DCOrderUIOrderCreatedState(DCOrderDetailModel order, String error, Boolean silent) {
        this.order = order;
        this.error = error;
        this.silent = silent;
    }

    @Override
    public DCOrderUIStateType getType() {
        return DCOrderUIStateType.orderCreated;
    }

    /**
     * Builds a new Pair of error and silent on each call. Either part may be null, because the
     * constructor stores its arguments unchecked.
     */
    @Override
    public Pair<String, Boolean> getError(){
        return new Pair<>(error, silent);
    }

    public DCOrderDetailModel getOrder() {
        return order;
    }
}
