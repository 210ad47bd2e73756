/*
 * Posted after each page: orders holds every order loaded so far, count holds only this page's
 * size, and hasMore tells whether a full page came.
 */
package asia.diningcity.android.ui.order.viewmodels;

import java.util.ArrayList;

public class OrderReadyState extends OrderState {
    @Override
    public final OrderStateType getStateType() {
        return OrderStateType.ready;
    }
    public ArrayList orders;
    public Boolean hasMore;
    public Integer count;
}
