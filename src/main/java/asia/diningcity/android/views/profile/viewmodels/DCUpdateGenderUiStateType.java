/*
 * States of the gender screen, from start to success or error.
 */
package asia.diningcity.android.views.profile.viewmodels;

public enum DCUpdateGenderUiStateType {
    start, dataReady, updating, error, success
}
