/*
 * Menu-details state that names a chosen deal by its Integer id; getType reports selectDeal so
 * observers can tell it apart.
 */
package asia.diningcity.android.ui.menu.details;

public class DCMenuDetailsSelectDealState extends DCMenuDetailsState {
    @Override
    public DCMenuDetailsStateType getType() {
        return DCMenuDetailsStateType.selectDeal;
    }

    private final Integer dealId;

    public DCMenuDetailsSelectDealState(Integer dealId) {
        this.dealId = dealId;
    }

    public Integer getDealId() {
        return dealId;
    }
}
