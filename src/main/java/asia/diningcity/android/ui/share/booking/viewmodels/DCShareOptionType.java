/*
 * Share choices a user picks; carried to observers by the option state.
 */
package asia.diningcity.android.ui.share.booking.viewmodels;

public enum DCShareOptionType {
    save,
    wechat,
    moments,
    other,
}
