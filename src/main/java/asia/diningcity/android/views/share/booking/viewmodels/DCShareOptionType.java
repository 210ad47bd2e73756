/*
 * Lists the share targets passed through setShareOption into option states.
 */
package asia.diningcity.android.views.share.booking.viewmodels;

public enum DCShareOptionType {

    save,
    wechat,
    moments,
    other

}
