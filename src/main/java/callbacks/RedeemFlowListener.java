package callbacks;

/** What hosts the redeem flow's steps; the steps reach their host through its own type. */
public interface RedeemFlowListener {
}
