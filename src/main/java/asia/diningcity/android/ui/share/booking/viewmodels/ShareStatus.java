package asia.diningcity.android.ui.share.booking.viewmodels;

/**
 * Phase tags for ShareState. ProcessingState and ReadyState hard-code theirs.
 */
public enum ShareStatus {

    ready, // ready to show options
    selectShareOption, // share option chosen
    error,
    processing, // continue the share option
    shareDone;

}
